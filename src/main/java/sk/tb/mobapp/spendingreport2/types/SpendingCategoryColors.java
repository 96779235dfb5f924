/*
 * Holds a list of Long colour values; Lombok supplies the setter and equality, and the getter is
 * written by hand.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingCategoryColors implements Serializable {
    private List<Long> colors;

    /**
     * Carries the AuditConversion LENGTH marker and returns the stored list as is.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<Long> getColors() {return colors;}
}
