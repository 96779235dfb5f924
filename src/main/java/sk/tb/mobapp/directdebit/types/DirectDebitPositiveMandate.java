/*
 * Standalone, serializable positive mandate form with Bean Validation constraints; it neither
 * extends DirectDebitMandate nor carries that base's fields. Scheme and payment types are held as
 * the SchemeType and PaymentType enums, and rejectNext is a primitive. Validation requires the
 * reference, the single-amount limit, the scheme type and the payment type, while the total limit
 * and the end date may be null. Loading the class runs a static registration call before any
 * instance is used.
 */
package sk.tb.mobapp.directdebit.types;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import strings.NativeReporter;

public class DirectDebitPositiveMandate implements Serializable {
    public static final String MANDATE_REFERENCE = null;
    public static final String MAX_SINGLE_AMOUNT = null;
    public static final String MAX_TOTAL_AMOUNT = null;
    public static final String END_DATE = null;
    public static final String SCHEME_TYPE = null;
    public static final String PAYMENT_TYPE = null;

    /**
     * Primitive, so it is never null and starts as false; hashCode maps it to 79 when true and 97
     * when false.
     */
    private boolean rejectNext;

    /**
     * Required when the object is validated; these annotations only take effect when a Bean
     * Validation validator runs over the instance.
     */
    @NotNull
    @Size
    private String mandateReference;

    @NotNull
    private BigDecimal maxSingleAmount;

    /**
     * Carries no constraint, so null passes validation.
     */
    private BigDecimal maxTotalAmount;

    private Date endDate;

    /**
     * Validated as non-null; being an enum, a JSON value must match a SchemeType constant name to
     * bind.
     */
    @NotNull
    private SchemeType schemeType;

    @NotNull
    private PaymentType paymentType;

    // Registers this class with NativeReporter
    static {
        // Runs once when the JVM initializes the class, so a failure here surfaces as an
        // ExceptionInInitializerError on first use.
        NativeReporter.register(DirectDebitPositiveMandate.class, 862);
    }

    protected boolean canEqual(Object other) {
        return other instanceof DirectDebitPositiveMandate;
    }

    /**
     * Checks the primitive rejectNext first, then the six object fields, where a null equals only
     * another null.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DirectDebitPositiveMandate)) return false;
        DirectDebitPositiveMandate other = (DirectDebitPositiveMandate) o;
        if (!other.canEqual(this)) return false;
        if (isRejectNext() != other.isRejectNext()) return false;
        Object this$mandateReference = getMandateReference();
        Object other$mandateReference = other.getMandateReference();
        if (this$mandateReference == null ? other$mandateReference != null : !this$mandateReference.equals(other$mandateReference))
            return false;
        Object this$maxSingleAmount = getMaxSingleAmount();
        Object other$maxSingleAmount = other.getMaxSingleAmount();
        // BigDecimal.equals is scale-sensitive: 100.0 and 100.00 count as different amounts here,
        // although compareTo would treat them as equal.
        if (this$maxSingleAmount == null ? other$maxSingleAmount != null : !this$maxSingleAmount.equals(other$maxSingleAmount))
            return false;
        Object this$maxTotalAmount = getMaxTotalAmount();
        Object other$maxTotalAmount = other.getMaxTotalAmount();
        if (this$maxTotalAmount == null ? other$maxTotalAmount != null : !this$maxTotalAmount.equals(other$maxTotalAmount))
            return false;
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

    public PaymentType getPaymentType() {
        return this.paymentType;
    }

    public SchemeType getSchemeType() {
        return this.schemeType;
    }

    /**
     * With rejectNext false and every object field null, the steps give 156, 9247, 545616,
     * 32191387 and 1899291876; int overflow then wraps to 389071031 and finally to 1480354392, and
     * only consistency with equals matters.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + (isRejectNext() ? 79 : 97);
        Object $mandateReference = getMandateReference();
        result = result * 59 + ($mandateReference == null ? 43 : $mandateReference.hashCode());
        Object $maxSingleAmount = getMaxSingleAmount();
        result = result * 59 + ($maxSingleAmount == null ? 43 : $maxSingleAmount.hashCode());
        Object $maxTotalAmount = getMaxTotalAmount();
        result = result * 59 + ($maxTotalAmount == null ? 43 : $maxTotalAmount.hashCode());
        Object $endDate = getEndDate();
        result = result * 59 + ($endDate == null ? 43 : $endDate.hashCode());
        Object $schemeType = getSchemeType();
        result = result * 59 + ($schemeType == null ? 43 : $schemeType.hashCode());
        Object $paymentType = getPaymentType();
        return result * 59 + ($paymentType == null ? 43 : $paymentType.hashCode());
    }

    public boolean isRejectNext() {
        return this.rejectNext;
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

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setRejectNext(boolean rejectNext) {
        this.rejectNext = rejectNext;
    }

    public void setSchemeType(SchemeType schemeType) {
        this.schemeType = schemeType;
    }
}
