/*
 * Serializable filter holding a single TBAccountId, with equality and hashing driven by that id
 * alone.
 */
package sk.tb.mobapp.payee.type;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Since("3.22")
public class SortedPayeesFilter implements Serializable {

    /**
     * May be null, and a filter with a null id equals only another filter whose id is also null.
     */
    private TBAccountId accountId;

    protected boolean canEqual(Object other) {
        return other instanceof SortedPayeesFilter;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SortedPayeesFilter))
            return false;
        final SortedPayeesFilter other = (SortedPayeesFilter) o;
        if (!other.canEqual(this))
            return false;
        final Object this$accountId = this.getAccountId();
        final Object other$accountId = other.getAccountId();
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId))
            return false;
        return true;
    }

    public TBAccountId getAccountId() {
        return accountId;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $accountId = this.getAccountId();
        // A null id hashes to 59 + 43 = 102; otherwise the result is 59 plus the id's hash.
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        return result;
    }

    /**
     * Stores the id as given, so a filter used as a map key must not have its id changed after
     * insertion.
     */
    public void setAccountId(final TBAccountId accountId) {
        this.accountId = accountId;
    }

}
