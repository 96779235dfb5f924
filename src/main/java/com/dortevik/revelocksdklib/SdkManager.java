package com.dortevik.revelocksdklib;

import android.app.Application;

/**
 * The SDK bound to the application: the app sets its ids and starts a session without passing a
 * context each time.
 */
public final class SdkManager {

    private final Application application;
    private final DortevikSdk sdk = new DortevikSdk();

    private SdkManager(Application application) {
        this.application = application;
    }

    public static SdkManager bindApplication(Application application) {
        return new SdkManager(application);
    }

    public void setCustomerId(String customerId) {
        sdk.setCustomerId(customerId);
    }

    public void setUserId(String userId) {
        sdk.setUserId(userId);
    }

    public void setSessionId(String sessionId) {
        sdk.setSessionId(sessionId);
    }

    public void setPosition(String position) {
        sdk.setPosition(position);
    }

    public void setAutoLogoutAction(AutoLogoutAction autoLogoutAction) {
        sdk.setAutoLogoutAction(autoLogoutAction);
    }

    public void enableSupportLogs(boolean enable) {
        sdk.enableSupportLogs(enable);
    }

    public SdkDebugValues getDebugValues() {
        return sdk.getDebugValues();
    }

    public void clearSessionData() {
        sdk.clearSessionData();
    }

    public void start() {
        sdk.start(application);
    }

    public void stop() {
        sdk.stop();
    }
}
