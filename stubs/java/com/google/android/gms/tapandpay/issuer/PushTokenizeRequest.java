// Stands in for com.google.android.gms.tapandpay.issuer.PushTokenizeRequest (Google Pay push
// provisioning, a private vendor SDK, not served): what the issuer hands the wallet to add a card.
package com.google.android.gms.tapandpay.issuer;

public class PushTokenizeRequest {
    final String displayName;
    final String lastDigits;
    final int network;
    final byte[] opaquePaymentCard;
    final int tokenServiceProvider;
    final UserAddress userAddress;

    PushTokenizeRequest(Builder b) {
        displayName = b.displayName;
        lastDigits = b.lastDigits;
        network = b.network;
        opaquePaymentCard = b.opaquePaymentCard;
        tokenServiceProvider = b.tokenServiceProvider;
        userAddress = b.userAddress;
    }

    public static class Builder {
        private String displayName;
        private String lastDigits;
        private int network;
        private byte[] opaquePaymentCard;
        private int tokenServiceProvider;
        private UserAddress userAddress;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
            return this;
        }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
