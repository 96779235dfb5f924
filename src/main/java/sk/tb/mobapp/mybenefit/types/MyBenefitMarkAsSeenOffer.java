/*
 * Records one seen event for an offer within a category; Bean Validation rejects a missing
 * timestamp or source.
 */
package sk.tb.mobapp.mybenefit.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.7")
public class MyBenefitMarkAsSeenOffer implements Serializable {

    /**
     * Primitive ids default to zero when unset and have no NotNull check.
     */
    private long offerId;
    private long categoryId;
    @NotNull
    private Date seenTime;
    @NotNull
    private OfferSeenSource source;

}
