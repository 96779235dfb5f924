/*
 * Response wrapping a list of offer categories; the field is final with no setter, so callers add
 * categories through the getter.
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
public class MyBenefitCategoriesListResponse implements Serializable {
    
    /**
     * Starts empty, so a response never holds a null list.
     */
    private final List<MyBenefitOfferCategory> categories = new ArrayList<>();

    @JsonProperty
    @AuditConversion(AuditConversionType.LENGTH)
    public List<MyBenefitOfferCategory> getCategories() {
        return categories;
    }
}
