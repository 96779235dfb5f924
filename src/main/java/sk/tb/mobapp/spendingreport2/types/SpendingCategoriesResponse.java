/*
 * Response holding a list of SpendingReportCategory, with a Lombok setter and equality but a
 * hand-written getter.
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
public class SpendingCategoriesResponse implements Serializable {
    private List<SpendingReportCategory> categories;

    /**
     * Written by hand so it can carry the AuditConversion LENGTH marker; it returns the stored
     * list as is.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<SpendingReportCategory> getCategories() {return categories;}
}
