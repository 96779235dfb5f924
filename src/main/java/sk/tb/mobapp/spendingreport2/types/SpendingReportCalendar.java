package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 *  Calendar type
 */
@Since("3.6")
@Data
public class SpendingReportCalendar implements Serializable {

    /**
     * Tagged 3.11, later than the class's 3.6. It is boxed, so it is null when unset.
     */
    @Since("3.11")
    private Integer maxDay;

    /**
     * Periods
     */
    private List<SpendingPeriod> periods;

    /**
     * Current period custom end
     */
    private String currentPeriodCustomEnd;

    /**
     * Own period day
     */
    private long ownPeriodDay;


    /**
     * Periods online
     */
    public boolean isPeriodsOnline() {
        // Written by hand, so Lombok skips this getter.
        return periodsOnline;
    }

    /**
     * Periods online
     */
    private boolean periodsOnline;

    /**
     * Periods, audited by their count
     */
    @AuditConversion(AuditConversionType.LENGTH)
    public List<SpendingPeriod> getPeriods() {
        // Written out only to carry the audit conversion, which records the list's length rather
        // than its elements.
        return periods;
    }

}
