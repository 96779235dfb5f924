/*
 * Spending report split into debit and credit category lists with their sums and a total, plus a
 * colour and icon for an others group.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingReport implements Serializable {
    /**
     * Long wrapper, so the colour may be null when not set, unlike a primitive.
     */
    private Long othersColor;
    private List<SpendingReportCategory> debetCategories;
    private List<SpendingReportCategory> creditCategories;
    private BigDecimal debetSum;
    private BigDecimal creditSum;
    private BigDecimal total;
    private String othersIcon;
}
