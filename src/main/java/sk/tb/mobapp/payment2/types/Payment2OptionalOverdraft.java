/*
 * Carries an overdraft offer as one kind of Payment2Response, and names this subtype for Jackson;
 * Lombok equality also compares the inherited fields.
 */
package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Since("3.20")
@JsonTypeName("Payment2OptionalOverdraft")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class Payment2OptionalOverdraft extends Payment2Response {
    @NotNull
    private TBAccountId tbAccountId;

    @NotNull
    private String errorCode;

    @NotNull
    private String errorDescription;

    @NotNull
    private String message;

    @NotNull
    private String buttonTitle;
}
