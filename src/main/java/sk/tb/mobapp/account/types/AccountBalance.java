package sk.tb.mobapp.account.types;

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

}
