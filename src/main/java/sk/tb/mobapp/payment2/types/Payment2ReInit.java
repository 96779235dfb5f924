/*
 * Response variant that carries only a required message, named for Jackson as its own subtype, and
 * equality also compares the inherited fields.
 */
package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Since("3.20")
@JsonTypeName("Payment2ReInit")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Payment2ReInit extends Payment2Response {

    @NotNull
    private String message;
}
