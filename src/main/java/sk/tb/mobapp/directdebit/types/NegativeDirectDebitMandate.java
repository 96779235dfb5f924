/*
 * Concrete negative mandate that adds no fields of its own: it dispatches to the visitor's
 * negative overload and narrows equality to its own type, while keeping the base hash unchanged.
 */
package sk.tb.mobapp.directdebit.types;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("NegativeDirectDebitMandate")
public class NegativeDirectDebitMandate extends DirectDebitMandate {
    public void accept(DirectDebitMandateVisitor visitor) {
        visitor.visit(this);
    }

    protected boolean canEqual(Object other) {
        return other instanceof NegativeDirectDebitMandate;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NegativeDirectDebitMandate)) return false;
        NegativeDirectDebitMandate other = (NegativeDirectDebitMandate) o;
        // Once both sides accept each other's type, equality rests entirely on the eight base
        // fields.
        if (!other.canEqual(this)) return false;
        return super.equals(o);
    }

    public int hashCode() {
        int result = super.hashCode();
        return result;
    }
}
