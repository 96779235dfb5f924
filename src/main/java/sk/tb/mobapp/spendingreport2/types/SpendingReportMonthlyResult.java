package sk.tb.mobapp.spendingreport2.types;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok equals and hashCode cover every field, the periods list included, so setting a field
 * changes the hash of an instance already held in a hash set.
 */
@EqualsAndHashCode
@Getter
@Setter
public class SpendingReportMonthlyResult {

    private Long debetsCount;
    private Long movementsCount;
    private List<SpendingReportPeriod> periods;
    private Date dateFrom;
    private Date dateTo;
    private BigDecimal creditsSum;    // sum of credit movements
    private BigDecimal debetsSum;     // sum of debet movements
    private BigDecimal ccCreditsSum;  // sum of credit movements from credit cards
    private BigDecimal ccDebetsSum;   // sum of debet movements from credit cards
    private BigDecimal debetsAverage; // average of debet movements

}
