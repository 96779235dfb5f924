/*
 * Static hub that holds one shared notification listener and routes lifecycle events. onCreate
 * sets up ApplicationProviderUtil and the listener, later calls go to providers fetched from
 * ApplicationProviderUtil, and onTerminate tears both down.
 */
package com.ralderel.sdk.core.application;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ralderel.sdk.core.internal.notification.RalderelNotificationListener;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;

public class RalderelApplicationHelper {
    private static RalderelNotificationListener notificationListener;

    /**
     * Creates only the listener and does not initialize ApplicationProviderUtil.
     */
    public static void onCreate() {
        notificationListener = new RalderelNotificationListener();
    }

    public static void onCreate(Application application) {
        ApplicationProviderUtil.initialize(application);
        notificationListener = new RalderelNotificationListener();
    }

    protected RalderelApplicationHelper() {
    }

    public static void onConfigurationChanged(Configuration config) {
        ApplicationProviderUtil.getOrientationProvider().onOrientationChanged(config.orientation);
    }

    public static void onNewIntent(Bundle pushIntent) {
        ApplicationProviderUtil.getNotificationHandler().onNewIntent(pushIntent);
    }

    public static void onTerminate() {
        // Needs an earlier onCreate, since the listener is used here without a null check.
        notificationListener.destroy();
        ApplicationProviderUtil.onDestroy();
    }
}
