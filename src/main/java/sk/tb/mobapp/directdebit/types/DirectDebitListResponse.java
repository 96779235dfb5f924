/*
 * Serializable holder for a list of direct debits plus a minimum and a maximum efficiency date,
 * with field-wise equality. The one-argument constructor sets only the list, so both dates stay
 * null until their setters run, and the no-argument constructor leaves all three fields null.
 * equals and hashCode read through the getters and treat two nulls as equal, which keeps the pair
 * consistent for hash-based collections.
 */
package sk.tb.mobapp.directdebit.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DirectDebitListResponse implements Serializable {
    private List<DirectDebit> directDebits;
    private Date efficiencyDateMin;
    private Date efficiencyDateMax;

    public DirectDebitListResponse() {
    }

    public DirectDebitListResponse(List<DirectDebit> directDebits) {
        this.directDebits = directDebits;
    }

    /**
     * Lets a subclass opt out of equality: equals asks the other object rather than this one, so
     * both sides must accept each other before any field is compared.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DirectDebitListResponse;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DirectDebitListResponse)) return false;
        DirectDebitListResponse other = (DirectDebitListResponse) o;
        if (!other.canEqual(this)) return false;
        Object this$directDebits = getDirectDebits();
        Object other$directDebits = other.getDirectDebits();
        // Lists are compared with List.equals, so element order and element equality both matter,
        // and an empty list is not equal to a null one.
        if (this$directDebits == null ? other$directDebits != null : !this$directDebits.equals(other$directDebits))
            return false;
        Object this$efficiencyDateMin = getEfficiencyDateMin();
        Object other$efficiencyDateMin = other.getEfficiencyDateMin();
        if (this$efficiencyDateMin == null ? other$efficiencyDateMin != null : !this$efficiencyDateMin.equals(other$efficiencyDateMin))
            return false;
        Object this$efficiencyDateMax = getEfficiencyDateMax();
        Object other$efficiencyDateMax = other.getEfficiencyDateMax();
        return this$efficiencyDateMax == null ? other$efficiencyDateMax == null : this$efficiencyDateMax.equals(other$efficiencyDateMax);
    }

    public List<DirectDebit> getDirectDebits() {
        return this.directDebits;
    }

    public Date getEfficiencyDateMax() {
        return this.efficiencyDateMax;
    }

    public Date getEfficiencyDateMin() {
        return this.efficiencyDateMin;
    }

    /**
     * Seeds 1 and folds each field in as result*59 plus its hash, using 43 for null; with all
     * three fields null the steps give 102, then 6061, then 357642.
     */
    public int hashCode() {
        int result = 1;
        Object $directDebits = getDirectDebits();
        result = result * 59 + ($directDebits == null ? 43 : $directDebits.hashCode());
        Object $efficiencyDateMin = getEfficiencyDateMin();
        result = result * 59 + ($efficiencyDateMin == null ? 43 : $efficiencyDateMin.hashCode());
        Object $efficiencyDateMax = getEfficiencyDateMax();
        result = result * 59 + ($efficiencyDateMax == null ? 43 : $efficiencyDateMax.hashCode());
        return result;
    }

    public void setDirectDebits(List<DirectDebit> directDebits) {
        this.directDebits = directDebits;
    }

    public void setEfficiencyDateMax(Date efficiencyDateMax) {
        this.efficiencyDateMax = efficiencyDateMax;
    }

    public void setEfficiencyDateMin(Date efficiencyDateMin) {
        this.efficiencyDateMin = efficiencyDateMin;
    }
}
