/*
 * Holds a Serializable request with a processType that validation requires and an optional
 * deepLinkToken. Both are set through setters on an empty instance. Equality and the hash code
 * cover both fields.
 */
package sk.tb.mobapp.login.types;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import sk.tb.mobapp.annotations.Since;

public class ClidInitRequest implements Serializable {
    @NotNull
    private String processType;

    @Since("3.14")
    private String deepLinkToken;

    protected boolean canEqual(Object other) {
        return other instanceof ClidInitRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidInitRequest)) return false;
        final ClidInitRequest other = (ClidInitRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$processType = this.getProcessType();
        final Object other$processType = other.getProcessType();
        if (this$processType == null ? other$processType != null : !this$processType.equals(other$processType))
            return false;
        final Object this$deepLinkToken = this.getDeepLinkToken();
        final Object other$deepLinkToken = other.getDeepLinkToken();
        if (this$deepLinkToken == null ? other$deepLinkToken != null : !this$deepLinkToken.equals(other$deepLinkToken))
            return false;
        return true;
    }

    @Since("3.14")
    public String getDeepLinkToken() {
        return this.deepLinkToken;
    }

    public String getProcessType() {
        return this.processType;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $processType = this.getProcessType();
        result = result * PRIME + ($processType == null ? 43 : $processType.hashCode());
        final Object $deepLinkToken = this.getDeepLinkToken();
        // With both fields null the hash is (1 * 59 + 43) * 59 + 43 = 6061.
        result = result * PRIME + ($deepLinkToken == null ? 43 : $deepLinkToken.hashCode());
        return result;
    }

    @Since("3.14")
    public void setDeepLinkToken(String deepLinkToken) {
        this.deepLinkToken = deepLinkToken;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }
}
