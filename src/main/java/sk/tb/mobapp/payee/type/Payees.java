/*
 * Serializable wrapper holding a list of Payee objects, with equality and hashing taken from the
 * list.
 */
package sk.tb.mobapp.payee.type;

import java.io.Serializable;
import java.util.List;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.22")
public class Payees implements Serializable {

    /**
     * Holds the caller's list itself; neither the getter nor the setter copies or wraps it.
     */
    private List<Payee> payees;

    protected boolean canEqual(Object other) {
        return other instanceof Payees;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Payees))
            return false;
        final Payees other = (Payees) o;
        if (!other.canEqual(this))
            return false;
        final Object this$payees = this.getPayees();
        final Object other$payees = other.getPayees();
        // List equality is element-wise and order-sensitive, so the same payees in another order
        // make two wrappers unequal.
        if (this$payees == null ? other$payees != null : !this$payees.equals(other$payees))
            return false;
        return true;
    }

    @AuditConversion(AuditConversionType.LENGTH)
    public List<Payee> getPayees() {
        return payees;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $payees = this.getPayees();
        // A null list hashes to 59 + 43 = 102; otherwise the result is 59 plus the list's hash,
        // which changes whenever the list's contents change.
        result = result * PRIME + ($payees == null ? 43 : $payees.hashCode());
        return result;
    }

    public void setPayees(final List<Payee> payees) {
        this.payees = payees;
    }
}
