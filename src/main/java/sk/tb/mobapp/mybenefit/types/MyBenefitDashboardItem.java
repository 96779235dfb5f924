/*
 * Pairs one offer category with its offers; the offers list is final, created empty and filled
 * through its getter.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Data
@Since("3.7")
public class MyBenefitDashboardItem implements Serializable {
    
    private final List<MyBenefitOfferBase> offers = new ArrayList<>();
    private MyBenefitOfferCategory category;

    /**
     * Written out so the JSON and audit annotations sit on the getter; Lombok then generates no
     * getter of its own.
     */
    @JsonProperty
    @AuditConversion(AuditConversionType.LENGTH)
    public List<MyBenefitOfferBase> getOffers() {
        return offers;
    }
}
