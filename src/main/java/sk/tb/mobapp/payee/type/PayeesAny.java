/*
 * Serializable wrapper for a list typed as PayeeBase, so it can carry PayeeTemplate entries
 * alongside other PayeeBase subtypes. Equality and hashing come from the list.
 */
package sk.tb.mobapp.payee.type;

import java.io.Serializable;
import java.util.List;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@Since("3.22")
public class PayeesAny implements Serializable {

    /**
     * Elements keep their runtime type, and each compares through its own equals when two lists
     * are matched.
     */
    private List<PayeeBase> payees;

    protected boolean canEqual(Object other) {
        return other instanceof PayeesAny;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayeesAny))
            return false;
        final PayeesAny other = (PayeesAny) o;
        if (!other.canEqual(this))
            return false;
        final Object this$payees = this.getPayees();
        final Object other$payees = other.getPayees();
        // Lists match only with equal elements at the same positions, and a null list equals only
        // another null list.
        if (this$payees == null ? other$payees != null : !this$payees.equals(other$payees))
            return false;
        return true;
    }

    @AuditConversion(AuditConversionType.LENGTH)
    public List<PayeeBase> getPayees() {
        return payees;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $payees = this.getPayees();
        // A null list gives 102. Otherwise the hash follows the list contents, so changing the
        // list after putting the wrapper in a hashed set breaks lookup.
        result = result * PRIME + ($payees == null ? 43 : $payees.hashCode());
        return result;
    }

    public void setPayees(final List<PayeeBase> payees) {
        this.payees = payees;
    }
}
