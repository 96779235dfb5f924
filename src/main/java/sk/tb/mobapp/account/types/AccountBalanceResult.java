package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Accounts of the client, and what the dashboard shows when there are none.
 */
@Getter
@Setter
@EqualsAndHashCode
public class AccountBalanceResult implements Serializable {

    private List<AccountBalanceBase> accounts;
    private LiteDashboardPlaceholder liteDashboardPlaceholder;
    private LiteDashboardPlaceholder noAccountsPlaceholder;
    private LiteDashboardPlaceholder noSavingsPlaceholder;

}
