/*
 * Holds the minimum and maximum amount, target account, payment symbols and description of an
 * extra loan payment, with hand-written accessors and an equals and hashCode pair shaped as Lombok
 * generates them. equals compares all five fields null-safely and calls canEqual, so that equality
 * stays symmetric across subclasses. hashCode folds the same five fields, so objects that are
 * equal hash alike.
 */
package sk.tb.mobapp.loan.types;

import java.io.Serializable;
import java.math.BigDecimal;

import sk.tb.mobapp.payment.types.DomesticPaymentSymbols;
import sk.tb.mobapp.types.common.movements.SKAccount;

public class LoanExtraPayment implements Serializable {
    /**
     * The setters accept any value, null included, and nothing here checks that minPayment is no
     * greater than maxPayment.
     */
    private BigDecimal minPayment;
    private BigDecimal maxPayment;
    private SKAccount targetAccount;
    private DomesticPaymentSymbols paymentSymbols;
    private String paymentDescription;

    public BigDecimal getMinPayment() {
        return minPayment;
    }

    public BigDecimal getMaxPayment() {
        return maxPayment;
    }


    public SKAccount getTargetAccount() {
        return targetAccount;
    }


    public DomesticPaymentSymbols getPaymentSymbols() {
        return paymentSymbols;
    }


    public String getPaymentDescription() {
        return paymentDescription;
    }


    public void setMinPayment(BigDecimal minPayment) {
        this.minPayment = minPayment;
    }

    public void setMaxPayment(BigDecimal maxPayment) {
        this.maxPayment = maxPayment;
    }

    public void setTargetAccount(SKAccount targetAccount) {
        this.targetAccount = targetAccount;
    }

    public void setPaymentSymbols(DomesticPaymentSymbols paymentSymbols) {
        this.paymentSymbols = paymentSymbols;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    /**
     * A subclass that adds state should override this to accept only its own type, so a base
     * instance can't equal it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LoanExtraPayment;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoanExtraPayment)) return false;
        LoanExtraPayment other = (LoanExtraPayment) o;
        // The check runs on other, not this, so that a.equals(b) and b.equals(a) agree when only
        // one of the two is a subclass that overrides canEqual.
        if (!other.canEqual(this)) return false;
        java.math.BigDecimal this$minPayment = this.getMinPayment();
        java.math.BigDecimal other$minPayment = other.getMinPayment();
        // BigDecimal.equals also compares scale, so a minPayment of 10.0 and one of 10.00 make the
        // objects unequal, though compareTo finds them equal.
        if (this$minPayment == null ? other$minPayment != null : !this$minPayment.equals(other$minPayment))
            return false;
        java.math.BigDecimal this$maxPayment = this.getMaxPayment();
        java.math.BigDecimal other$maxPayment = other.getMaxPayment();
        if (this$maxPayment == null ? other$maxPayment != null : !this$maxPayment.equals(other$maxPayment))
            return false;
        sk.tb.mobapp.types.common.movements.SKAccount this$targetAccount = this.getTargetAccount();
        sk.tb.mobapp.types.common.movements.SKAccount other$targetAccount = other.getTargetAccount();
        if (this$targetAccount == null ? other$targetAccount != null : !this$targetAccount.equals(other$targetAccount))
            return false;
        sk.tb.mobapp.payment.types.DomesticPaymentSymbols this$paymentSymbols = this.getPaymentSymbols();
        sk.tb.mobapp.payment.types.DomesticPaymentSymbols other$paymentSymbols = other.getPaymentSymbols();
        if (this$paymentSymbols == null ? other$paymentSymbols != null : !this$paymentSymbols.equals(other$paymentSymbols))
            return false;
        String this$paymentDescription = this.getPaymentDescription();
        String other$paymentDescription = other.getPaymentDescription();
        if (this$paymentDescription == null ? other$paymentDescription != null : !this$paymentDescription.equals(other$paymentDescription))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in the order equals uses, multiplies by 59 and adds the
        // field's hash, or 43 for null. With all five fields null, the result runs 102, 6061,
        // 357642, 21100921 and ends at 1244954382. Larger field hashes wrap silently in int
        // arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $minPayment = this.getMinPayment();
        result = result * PRIME + ($minPayment == null ? 43 : $minPayment.hashCode());
        final Object $maxPayment = this.getMaxPayment();
        result = result * PRIME + ($maxPayment == null ? 43 : $maxPayment.hashCode());
        final Object $targetAccount = this.getTargetAccount();
        result = result * PRIME + ($targetAccount == null ? 43 : $targetAccount.hashCode());
        final Object $paymentSymbols = this.getPaymentSymbols();
        result = result * PRIME + ($paymentSymbols == null ? 43 : $paymentSymbols.hashCode());
        final Object $paymentDescription = this.getPaymentDescription();
        result = result * PRIME + ($paymentDescription == null ? 43 : $paymentDescription.hashCode());
        return result;
    }
}
