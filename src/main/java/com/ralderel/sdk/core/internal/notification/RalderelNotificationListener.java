/*
 * Watches which activity is active and treats the extras of each newly active activity's launch
 * intent as a possible notification tap. Non-empty extras are passed to the static click handler,
 * except when the activity is the incoming-call activity. The constructor registers this listener,
 * and destroy must be called to unregister it.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.Activity;
import android.os.Bundle;

import com.ralderel.sdk.core.internal.notification.call.activity.RalderelIncomingCallActivity;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IActiveActivityListener;

public class RalderelNotificationListener implements IActiveActivityListener {

    private final String TAG = RalderelNotificationListener.class.getSimpleName();

    public RalderelNotificationListener() {
        ApplicationProviderUtil.getApplicationStateProvider().registerActivityListener(this);
    }

    public void destroy() {
        ApplicationProviderUtil.getApplicationStateProvider().unregisterActivityListener(this);
    }

    @Override
    public void onActiveActivityChanged( Activity activeActivity ) {
        if( null != activeActivity && null != activeActivity.getIntent() && null != activeActivity.getIntent()
                .getExtras() ) {
            // The incoming-call activity's extras never go through click handling.
            if( activeActivity instanceof RalderelIncomingCallActivity ) {
                return;
            }

            Bundle extras = activeActivity.getIntent()
                    .getExtras();
            if (extras != null) {
                NotificationClickedHandler.handleRalderelNotificationClicked(extras);
            }
        }
    }
}
