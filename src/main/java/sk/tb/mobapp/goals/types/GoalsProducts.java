/*
 * Holds the product categories and offer types available for goals, as a mutable bean whose
 * equality Lombok generates from both lists.
 */
package sk.tb.mobapp.goals.types;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Getter
@Setter
@EqualsAndHashCode
public class GoalsProducts {

    private List<GoalsProductCategory> productCategories;

    private List<GoalsOfferType> offerTypes;

    /**
     * Written by hand so the getter can carry the LENGTH audit conversion; Lombok then skips
     * generating its own getter for this field.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<GoalsProductCategory> getProductCategories() {
        return productCategories;
    }

}
