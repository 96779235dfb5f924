/*
 * Extends Loan with flags saying which change operations are open, pending requests, past-due
 * state, contract number, extra-payment data and form groups. Lombok's equals and hashCode cover
 * these fields and, through callSuper, Loan's fields too.
 */
package sk.tb.mobapp.loan.types;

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
@EqualsAndHashCode(callSuper = true)
@Since("3.10")
public class LoanDetail extends Loan {

    private boolean fixationChangeAvailable;

    private boolean repaymentAccountChangeAvailable;

    private boolean installmentDayChangeAvailable;

    private boolean taxBonusCertificateAvailable;

    @Since("3.17")
    private boolean loanWithdrawalAvailable;

    @Since("3.17")
    private boolean earlyRepaymentAvailable;

    @Since("3.17")
    private boolean extraordinaryPaymentAvailable;

    private List<LoanRequest> requests;

    /**
     * Stored apart from requests, so nothing in this class makes it equal requests.size().
     */
    private int numPendingRequests;

    private boolean inPastDue;

    private String pastDueInfo;

    private String contractNo;

    private LoanExtraPayment extraPayment;

    private List<LoanFormGroupBase> groups;

}
