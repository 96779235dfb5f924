// Stands in for com.google.android.gms.tapandpay.TapAndPayClient (Google Pay push provisioning, a
// private vendor SDK, not served). This host has no Google Pay wallet service: every token status
// request (token status, wallet id, hardware id) fails with the service-unavailable status, and
// wallet creation and push tokenization start nothing.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TapAndPayClient {

    /** The status code of a wallet service that cannot be reached. */
    static final int STATUS_SERVICE_UNAVAILABLE = 15009;

    TapAndPayClient(Context context) {}

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return Tasks.forException(new ApiException(new Status(STATUS_SERVICE_UNAVAILABLE)));
    }

    /** The active wallet's id; this host has no wallet service. */
    public Task<String> getActiveWalletId() {
        return Tasks.forException(new ApiException(new Status(STATUS_SERVICE_UNAVAILABLE)));
    }

    /** The device's stable hardware id, which only the wallet service gives. */
    public Task<String> getStableHardwareId() {
        return Tasks.forException(new ApiException(new Status(STATUS_SERVICE_UNAVAILABLE)));
    }

    public void createWallet(Activity activity, int requestCode) {
        // no wallet activity to start on this host
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        // no wallet activity to start on this host
    }
}
