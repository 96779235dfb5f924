/*
 * Holds one FormattedText headerInfo in a Serializable bean. It is created empty through the
 * implicit no-argument constructor and filled through the setter. Equality and the hash code
 * depend only on that field.
 */
package sk.tb.mobapp.login.types;

import java.io.Serializable;

import sk.tb.mobapp.types.forms.FormattedText;

public class ClidActivationSetupResponse implements Serializable {
    private FormattedText headerInfo;

    protected boolean canEqual(Object other) {
        return other instanceof ClidActivationSetupResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClidActivationSetupResponse)) return false;
        final ClidActivationSetupResponse other = (ClidActivationSetupResponse) o;
        if (!other.canEqual(this)) return false;
        final Object this$headerInfo = this.getHeaderInfo();
        final Object other$headerInfo = other.getHeaderInfo();
        // A null headerInfo on both sides counts as equal.
        if (this$headerInfo == null ? other$headerInfo != null : !this$headerInfo.equals(other$headerInfo))
            return false;
        return true;
    }

    public FormattedText getHeaderInfo() {
        return this.headerInfo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $headerInfo = this.getHeaderInfo();
        // An instance with no headerInfo set hashes to 1 * 59 + 43 = 102.
        result = result * PRIME + ($headerInfo == null ? 43 : $headerInfo.hashCode());
        return result;
    }

    public void setHeaderInfo(FormattedText headerInfo) {
        this.headerInfo = headerInfo;
    }
}
