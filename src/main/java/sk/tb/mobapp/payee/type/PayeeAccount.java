package sk.tb.mobapp.payee.type;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Own account of the payer in the payment instruction.
 *
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@Since("3.22")
public class PayeeAccount extends PayeeBase {
    //basic account data
    private PayeeAccountId id;
    private String nickname;
    private boolean savingAccount;
    private boolean standardAccount;
    private boolean ownAccount;
    /**
     * This is primitive here, unlike the Boolean in Payee, so it is never null and defaults to
     * false.
     */
    private boolean standingOrderAllowed;
}
