/*
 * Holds a date range, credit and debet totals, a category list, and a colour and icon for others,
 * with Lombok accessors and equality.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.6")
public class SpendingDashboardResult implements Serializable {
    private Long othersColor;
    private Date dateFrom;
    private Date dateTo;
    /**
     * Lombok equality compares these sums with BigDecimal.equals, so totals of 1.0 and 1.00 count
     * as different.
     */
    private BigDecimal creditsSum;
    private BigDecimal debetsSum;
    private List<SpendingReportCategory> categories;
    private String othersIcon;
}
