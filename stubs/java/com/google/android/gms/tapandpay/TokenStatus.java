// Stands in for com.google.android.gms.tapandpay.TokenStatus (Google Pay push provisioning, a
// private vendor SDK, not served): the state of one card token in the wallet.
package com.google.android.gms.tapandpay;

public class TokenStatus {
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
