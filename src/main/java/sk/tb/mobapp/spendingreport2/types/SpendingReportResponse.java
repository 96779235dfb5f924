package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Generated spending report.
 *
 *
 */
@Since("3.6")
@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportResponse implements Serializable {

    /**
     * Detailed spending report data.
     *
     *
     */
    private SpendingReport spendingReport;
}
