package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Request a generate spending report.
 *
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportRequest implements Serializable {

    /**
     * Cached report period identifier.
     *
     *
     */
    private Long periodId;

    /**
     * Oldest date for the period for which the report is generated.
     *
     */
    private Date dateFrom;

    /**
     * Newest date for the period for which the report is generated.
     *
     */
    private Date dateTo;
}
