package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.account.types.LiteDashboardPlaceholder;

/**
 * The client's loans and tracked loan requests.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoansListResult implements Serializable {

    private List<LoanListItem> loans;
    private List<LoanTrackingItem> trackingItems;
    private LoanProcessedRequest processedRequest;

    private LiteDashboardPlaceholder noLoansPlaceholder;

}
