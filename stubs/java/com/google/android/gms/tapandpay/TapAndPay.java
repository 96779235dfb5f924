// Stands in for com.google.android.gms.tapandpay.TapAndPay (Google Pay push provisioning,
// play-services-tapandpay: a private vendor SDK, not served): hands out the client.
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    private TapAndPay() {}

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
