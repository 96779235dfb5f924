package sk.tb.mobapp.account.types;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonTypeName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A current account.
 */
@JsonTypeName("AccountBalance")
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class AccountBalance extends AccountBalanceBase {

    private boolean savingSystemCreateAllowed;
    private boolean safe2SpendAllowed;
    private AccountOverdraftInfo overdraftInfo;
    /**
     * Whether the account's movements show on the lite dashboard.
     */
    private boolean accountMovementsVisible;
    /**
     * The time the balances are valid at.
     */
    private Date validTS;

}
