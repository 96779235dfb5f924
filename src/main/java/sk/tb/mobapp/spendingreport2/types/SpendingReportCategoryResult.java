package sk.tb.mobapp.spendingreport2.types;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 *  Result for report
 */
@Data
public class SpendingReportCategoryResult {

    /**
     * Num of debits
     */
    private Long debetsCount;

    /**
     * Num of movements
     */
    private Long movementsCount;

    /**
     * Like every field in this class these are objects, so each may be null when unset. Unlike the
     * category type, this class is not Serializable.
     */
    private Date dateFrom;
    private Date dateTo;

    /**
     * Sum of credits
     */
    private BigDecimal creditsSum;

    /**
     * Sum of debets
     */
    private BigDecimal debetsSum;
    /**
     * Sum of credit cards credits
     */
    private BigDecimal ccCreditsSum;
    /**
     * Sum of credit cards debits
     */
    private BigDecimal ccDebetsSum;

    /**
     * Average of debet mvmt
     */
    private BigDecimal debetsAverage;

    /**
     * Categories
     */
    private List<SpendingReportCategory> categories;
}
