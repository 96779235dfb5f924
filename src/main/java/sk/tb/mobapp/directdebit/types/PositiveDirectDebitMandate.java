/*
 * Concrete positive mandate that adds limits, a currency, an end date, a reference and a
 * three-state rejectNext to the base fields. Jackson binds it under the name
 * PositiveDirectDebitMandate, and accept routes callers to the visitor's positive overload. Scheme
 * and payment types are plain strings here, so any text deserializes without being matched against
 * the SchemeType or PaymentType enums. equals and hashCode apply the base comparison first and
 * then fold in the eight added fields.
 */
package sk.tb.mobapp.directdebit.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.math.BigDecimal;
import java.util.Date;

@JsonTypeName("PositiveDirectDebitMandate")
public class PositiveDirectDebitMandate extends DirectDebitMandate {
    /**
     * Boxed, so it has three states: null differs from false in equals and hashes to 43, while
     * TRUE and FALSE hash to 1231 and 1237.
     */
    private Boolean rejectNext;

    private String mandateReference;

    private BigDecimal maxSingleAmount;

    private BigDecimal maxTotalAmount;

    /**
     * Free text, compared case-sensitively by equals.
     */
    private String currency;

    private Date endDate;

    /**
     * Compared with String.equals, so case and spacing count: CORE and core are unequal.
     */
    private String schemeType;

    private String paymentType;

    public void accept(DirectDebitMandateVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Called on the other object by both this equals and the base equals, so a subclass of this
     * type that overrides it can refuse equality with plain instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PositiveDirectDebitMandate;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PositiveDirectDebitMandate)) return false;
        PositiveDirectDebitMandate other = (PositiveDirectDebitMandate) o;
        if (!other.canEqual(this)) return false;
        // Base fields are checked before the added ones; super.equals repeats the instanceof and
        // canEqual checks, which pass again for the same pair.
        if (!super.equals(o)) return false;
        Object this$rejectNext = getRejectNext();
        Object other$rejectNext = other.getRejectNext();
        if (this$rejectNext == null ? other$rejectNext != null : !this$rejectNext.equals(other$rejectNext))
            return false;
        Object this$mandateReference = getMandateReference();
        Object other$mandateReference = other.getMandateReference();
        if (this$mandateReference == null ? other$mandateReference != null : !this$mandateReference.equals(other$mandateReference))
            return false;
        Object this$maxSingleAmount = getMaxSingleAmount();
        Object other$maxSingleAmount = other.getMaxSingleAmount();
        // Scale counts here: 5.0 and 5.00 are unequal and also hash differently.
        if (this$maxSingleAmount == null ? other$maxSingleAmount != null : !this$maxSingleAmount.equals(other$maxSingleAmount))
            return false;
        Object this$maxTotalAmount = getMaxTotalAmount();
        Object other$maxTotalAmount = other.getMaxTotalAmount();
        if (this$maxTotalAmount == null ? other$maxTotalAmount != null : !this$maxTotalAmount.equals(other$maxTotalAmount))
            return false;
        Object this$currency = getCurrency();
        Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        Object this$endDate = getEndDate();
        Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        Object this$schemeType = getSchemeType();
        Object other$schemeType = other.getSchemeType();
        if (this$schemeType == null ? other$schemeType != null : !this$schemeType.equals(other$schemeType))
            return false;
        Object this$paymentType = getPaymentType();
        Object other$paymentType = other.getPaymentType();
        return this$paymentType == null ? other$paymentType == null : this$paymentType.equals(other$paymentType);
    }

    public String getCurrency() {
        return this.currency;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public String getMandateReference() {
        return this.mandateReference;
    }

    public BigDecimal getMaxSingleAmount() {
        return this.maxSingleAmount;
    }

    public BigDecimal getMaxTotalAmount() {
        return this.maxTotalAmount;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public Boolean getRejectNext() {
        return this.rejectNext;
    }

    public String getSchemeType() {
        return this.schemeType;
    }

    /**
     * Starts from the base hash so that both the base fields and the eight added ones contribute;
     * equal objects get equal hashes because the same fields in the same order feed both methods.
     */
    public int hashCode() {
        int result = super.hashCode();
        Object $rejectNext = getRejectNext();
        result = result * 59 + ($rejectNext == null ? 43 : $rejectNext.hashCode());
        Object $mandateReference = getMandateReference();
        result = result * 59 + ($mandateReference == null ? 43 : $mandateReference.hashCode());
        Object $maxSingleAmount = getMaxSingleAmount();
        result = result * 59 + ($maxSingleAmount == null ? 43 : $maxSingleAmount.hashCode());
        Object $maxTotalAmount = getMaxTotalAmount();
        result = result * 59 + ($maxTotalAmount == null ? 43 : $maxTotalAmount.hashCode());
        Object $currency = getCurrency();
        result = result * 59 + ($currency == null ? 43 : $currency.hashCode());
        Object $endDate = getEndDate();
        result = result * 59 + ($endDate == null ? 43 : $endDate.hashCode());
        Object $schemeType = getSchemeType();
        result = result * 59 + ($schemeType == null ? 43 : $schemeType.hashCode());
        Object $paymentType = getPaymentType();
        return result * 59 + ($paymentType == null ? 43 : $paymentType.hashCode());
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setMandateReference(String mandateReference) {
        this.mandateReference = mandateReference;
    }

    public void setMaxSingleAmount(BigDecimal maxSingleAmount) {
        this.maxSingleAmount = maxSingleAmount;
    }

    public void setMaxTotalAmount(BigDecimal maxTotalAmount) {
        this.maxTotalAmount = maxTotalAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRejectNext(Boolean rejectNext) {
        this.rejectNext = rejectNext;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }
}
