/*
 * Snapshot of service availability flags plus the current and next banking dates and the system
 * time.
 */
package sk.tb.mobapp.login.types;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class SystemInfo {
    /**
     * Primitive flags default to false, so any flag left unset reads as false.
     */
    private boolean serviceMovementOnline;
    private boolean servicePaymentOnline;
    private boolean standingOrderOnline;
    private boolean atmServiceOnline;
    private boolean directDebitServiceOnline;
    private boolean savingSetupOnline;
    private boolean bmailForAccountOnline;
    private boolean chatbotOnline;
    private boolean spendingOnline;
    /**
     * Dates are mutable java.util.Date objects and stay null until set.
     */
    private Date currentBankingDate;
    private Date nextBankingDate;
    private Date currentSystemTime;
}
