/*
 * Asks to activate one offer; validation requires the source, while an unset primitive offer id
 * stays zero.
 */
package sk.tb.mobapp.mybenefit.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.7")
public class MyBenefitOfferActivateRequest implements Serializable {

    private long offerId;
    @NotNull
    private MyBenefitActivationSource source;

}
