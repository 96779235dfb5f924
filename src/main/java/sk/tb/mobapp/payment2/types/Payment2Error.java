/*
 * Payment2Response subtype holding an error code and an error description, both marked @NotNull.
 */
package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

/**
 * JsonTypeName sets the name Jackson writes and reads for this subtype when the parent's type
 * handling is active, and callSuper makes equality include the inherited fields as well.
 */
@Since("3.20")
@JsonTypeName("Payment2Error")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Payment2Error extends Payment2Response {

    /**
     * The error code
     */
    @NotNull
    private String errorCode;

    /**
     * An error description
     */
    @NotNull
    private String errorDescription;

}
