/*
 * Per-merchant aggregate of movements: counts and sums of debits and credits, separate
 * ccCreditsSum and ccDebetsSum totals, and a debit average.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportMerchant implements Serializable {
    /**
     * The primitive counts default to 0, while the BigDecimal sums and average stay null until
     * set.
     */
    private long debetsCount;
    private long creditsCount;
    private long movementsCount;
    private String merchantName;
    private BigDecimal creditsSum;
    private BigDecimal debetsSum;
    private BigDecimal ccCreditsSum;
    private BigDecimal ccDebetsSum;
    private BigDecimal debetsAverage;
}
