/*
 * JSON response carrying one payee identifier. Jackson builds it from the "payeeId" string through
 * the constructor, and equality and hashing rest on the wrapped PayeeId.
 */
package sk.tb.mobapp.payee.type;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;

@Since("3.22")
public class PayeeIdResponse implements Serializable {
    private final PayeeId payeeId;

    @JsonCreator
    public PayeeIdResponse(@JsonProperty("payeeId") String payeeId) {
        // The string goes through the PayeeId constructor, so "P42" and "42" both end up with id
        // "42" and compare equal.
        this.payeeId = new PayeeId(payeeId);
    }

    /**
     * Asked of the other object in equals, so a subclass narrowing canEqual keeps equality
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PayeeIdResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PayeeIdResponse))
            return false;
        final PayeeIdResponse other = (PayeeIdResponse) o;
        if (!other.canEqual(this))
            return false;
        final Object this$payeeId = this.getPayeeId();
        final Object other$payeeId = other.getPayeeId();
        if (this$payeeId == null ? other$payeeId != null : !this$payeeId.equals(other$payeeId))
            return false;
        return true;
    }

    @JsonProperty
    public PayeeId getPayeeId() {
        return payeeId;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $payeeId = this.getPayeeId();
        // With a PayeeId present the result is 59 plus its hash; 43 stands in only when the id is
        // null.
        result = result * PRIME + ($payeeId == null ? 43 : $payeeId.hashCode());
        return result;
    }
}
