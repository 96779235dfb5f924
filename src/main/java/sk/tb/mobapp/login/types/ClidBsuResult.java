/*
 * Adds seven BigDecimal calculation values to ClidBsuParams: installment amount, interest rate,
 * loan fee, rpmn, average rpmn, total amount and insurance amount. Each field is mutable and may
 * be null. Equality and the hash code chain through ClidBsuParams and then compare these values
 * with BigDecimal.equals.
 */
package sk.tb.mobapp.login.types;

import java.math.BigDecimal;

public class ClidBsuResult extends ClidBsuParams {
    private BigDecimal installmentAmount;
    private BigDecimal interestRate;
    private BigDecimal loanFee;
    private BigDecimal rpmn;
    private BigDecimal averageRpmn;
    private BigDecimal totalAmount;
    private BigDecimal insuranceAmount;

    @Override
    protected boolean canEqual(Object other) {
        // ClidBsuForm overrides this again. So result.equals(form) calls form.canEqual(result),
        // which tests result instanceof ClidBsuForm, and that is false.
        return other instanceof ClidBsuResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidBsuResult)) return false;
        final ClidBsuResult other = (ClidBsuResult) o;
        if (!other.canEqual(this)) return false;
        // Runs the ClidBsuParams comparison before any of the seven amounts.
        if (!super.equals(o)) return false;
        final Object this$installmentAmount = this.getInstallmentAmount();
        final Object other$installmentAmount = other.getInstallmentAmount();
        // BigDecimal.equals also compares scale, so an installment of 1.0 and one of 1.00 make two
        // results unequal, and their hash codes differ too.
        if (this$installmentAmount == null ? other$installmentAmount != null : !this$installmentAmount.equals(other$installmentAmount))
            return false;
        final Object this$interestRate = this.getInterestRate();
        final Object other$interestRate = other.getInterestRate();
        if (this$interestRate == null ? other$interestRate != null : !this$interestRate.equals(other$interestRate))
            return false;
        final Object this$loanFee = this.getLoanFee();
        final Object other$loanFee = other.getLoanFee();
        if (this$loanFee == null ? other$loanFee != null : !this$loanFee.equals(other$loanFee)) return false;
        final Object this$rpmn = this.getRpmn();
        final Object other$rpmn = other.getRpmn();
        if (this$rpmn == null ? other$rpmn != null : !this$rpmn.equals(other$rpmn)) return false;
        final Object this$averageRpmn = this.getAverageRpmn();
        final Object other$averageRpmn = other.getAverageRpmn();
        if (this$averageRpmn == null ? other$averageRpmn != null : !this$averageRpmn.equals(other$averageRpmn))
            return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$insuranceAmount = this.getInsuranceAmount();
        final Object other$insuranceAmount = other.getInsuranceAmount();
        if (this$insuranceAmount == null ? other$insuranceAmount != null : !this$insuranceAmount.equals(other$insuranceAmount))
            return false;
        return true;
    }

    public BigDecimal getAverageRpmn() {
        return this.averageRpmn;
    }

    public BigDecimal getInstallmentAmount() {
        return this.installmentAmount;
    }

    public BigDecimal getInsuranceAmount() {
        return this.insuranceAmount;
    }

    public BigDecimal getInterestRate() {
        return this.interestRate;
    }

    public BigDecimal getLoanFee() {
        return this.loanFee;
    }

    public BigDecimal getRpmn() {
        return this.rpmn;
    }

    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash starts from the ClidBsuParams hash, which matches equals deferring to
        // super.equals.
        int result = super.hashCode();
        final Object $installmentAmount = this.getInstallmentAmount();
        // A null amount adds the constant 43, so an unset field still shifts the hash at its
        // position.
        result = result * PRIME + ($installmentAmount == null ? 43 : $installmentAmount.hashCode());
        final Object $interestRate = this.getInterestRate();
        result = result * PRIME + ($interestRate == null ? 43 : $interestRate.hashCode());
        final Object $loanFee = this.getLoanFee();
        result = result * PRIME + ($loanFee == null ? 43 : $loanFee.hashCode());
        final Object $rpmn = this.getRpmn();
        result = result * PRIME + ($rpmn == null ? 43 : $rpmn.hashCode());
        final Object $averageRpmn = this.getAverageRpmn();
        result = result * PRIME + ($averageRpmn == null ? 43 : $averageRpmn.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $insuranceAmount = this.getInsuranceAmount();
        result = result * PRIME + ($insuranceAmount == null ? 43 : $insuranceAmount.hashCode());
        return result;
    }

    public void setAverageRpmn(BigDecimal averageRpmn) {
        this.averageRpmn = averageRpmn;
    }

    public void setInstallmentAmount(BigDecimal installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setInsuranceAmount(BigDecimal insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public void setLoanFee(BigDecimal loanFee) {
        this.loanFee = loanFee;
    }

    public void setRpmn(BigDecimal rpmn) {
        this.rpmn = rpmn;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
