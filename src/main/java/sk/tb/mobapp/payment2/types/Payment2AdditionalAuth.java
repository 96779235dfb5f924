/*
 * Payment2Response variant carrying an additional-auth result, named for Jackson by @JsonTypeName;
 * its equality also compares the inherited Payment2Response fields.
 */
package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.payment.types.AdditionalAuthResult;

@JsonTypeName("Payment2AdditionalAuth")
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@Since("3.20")
public class Payment2AdditionalAuth extends Payment2Response {

    @NotNull
    private AdditionalAuthResult additionalAuthResult;
}
