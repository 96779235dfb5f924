/*
 * Wraps the list of daily chart items for investment graphs; Lombok generates the remaining
 * accessors.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * Response s datami pre investicne grafy.
 *
 */
@Data
public class InvestmentGetDailyDataResponse implements Serializable {

    /** Zoznam dennych dat */
    private List<InvestmentChartItem> data;

    /**
     * Lombok skips generating getData since it is declared here, so this getter carries the LENGTH
     * audit annotation.
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<InvestmentChartItem> getData() {
        return data;
    }
}
