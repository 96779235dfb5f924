/*
 * Application subclass that forwards creation, configuration changes and termination to
 * RalderelApplicationHelper, placing each helper call around the framework's own lifecycle step.
 */
package com.ralderel.sdk.core.application;

import android.app.Application;
import android.content.res.Configuration;

import com.dynatrace.android.callback.Callback;

public class RalderelApplication extends Application {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RalderelApplicationHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        Callback.u(this);
        super.onCreate();
        RalderelApplicationHelper.onCreate(this);
    }

    @Override
    public void onTerminate() {
        // Helper cleanup runs before super.onTerminate, the reverse of onCreate, where the helper
        // runs after super.
        RalderelApplicationHelper.onTerminate();
        super.onTerminate();
    }
}
