/*
 * Serializable loan dashboard result holding the loans, tracking items and a processed request;
 * each @Since marks the version that added that field to this class, which dates from 3.10.
 */
package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * @since 3.10
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.10")
public class LoanDashboardResult implements Serializable {

    @Since("3.15")
    private List<LoanBase> loans;

    /**
     * Set on its own, not derived from loans, so nothing here keeps it in step with the list's
     * size.
     */
    private boolean multipleLoans;

    @Since("3.16")
    private List<LoanTrackingItem> trackingItems;

    @Since("3.19")
    private LoanProcessedRequest processedRequest;

}
