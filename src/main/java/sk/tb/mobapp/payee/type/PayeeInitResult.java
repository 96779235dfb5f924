/*
 * Result of initialising a payee, extending the shared InitResult with a list of warnings.
 * Equality and hashing use only the inherited state, so two results that differ only in warnings
 * compare equal.
 */
package sk.tb.mobapp.payee.type;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;

import strings.NativeReporter;

public class PayeeInitResult extends InitResult {

    public static final String ACCOUNT_NUMBER           = null;
    public static final String BANK_COUNTRY             = null;
    public static final String BENEFICIARY_COUNTRY      = null;
    public static final String BENEFICIARY_NAME         = null;
    public static final String PAYEE_NICKNAME           = null;
    public static final String SWIFT                    = null;

    /** What the client confirms before the payee is committed. */
    @Getter
    @Setter
    private List<ValidationError> warnings;

    static {
        NativeReporter.init(PayeeInitResult.class, 717);
    }

    /**
     * Narrows equality to PayeeInitResult, which equals asks of the other object before comparing
     * inherited state.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PayeeInitResult;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayeeInitResult))
            return false;
        final PayeeInitResult other = (PayeeInitResult) o;
        if (!other.canEqual(this))
            return false;
        // Only inherited state decides the outcome here; warnings are left out on purpose to match
        // hashCode.
        if (!super.equals(o))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // warnings take no part in equals, so the superclass hash stays consistent with it.
        int result = super.hashCode();
        return result;
    }
}
