/*
 * Carries the offers to mark as seen, serialized through the annotated getter rather than a
 * setter.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode
@Since("3.7")
public class MyBenefitOfferMarkAsSeen implements Serializable {

    private final List<MyBenefitMarkAsSeenOffer> offers = new ArrayList<>();

    @JsonProperty
    @AuditConversion(AuditConversionType.LENGTH)
    public List<MyBenefitMarkAsSeenOffer> getOffers() {
        // Returns the live list, not a copy, so callers fill it in place; Jackson's default
        // getter-as-setter handling for collections also fills it when reading JSON.
        return offers;
    }

}
