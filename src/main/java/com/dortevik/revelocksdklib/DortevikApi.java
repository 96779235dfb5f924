package com.dortevik.revelocksdklib;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortevik.revelocksdklib.services.ClientUtilsService;
import com.dortevik.revelocksdklib.services.SdkStatusService;

import org.json.JSONObject;

/**
 * What the app can ask of the behaviour-biometrics SDK.
 */
public interface DortevikApi {

    void clearSessionData();

    void enableSupportLogs(boolean enable);

    ClientUtilsService getClientUtilsService(Context context);

    ConnectivityStatus getConnectivityStatus();

    SdkDebugValues getDebugValues();

    String getExternalIdentifier();

    SdkStatusService.SdkStatus getSdkStatus();

    void handleCordovaTypingEvent(JSONObject jsonObject);

    void recordTouchEvent(MotionEvent event);

    void registerPasswordField(TextView view);

    void registerTextField(TextView view, String field);

    void registerUsernameField(TextView view);

    void setAutoLogoutAction(AutoLogoutAction autoLogoutAction);

    void setCustomerId(String customerId);

    void setHttpHeader(String name, String value);

    void setHttpProxy(String proxy);

    void setHttpProxyForActiveDefense(String proxy);

    void setHttpProxyForConfigurationService(String proxy);

    void setHttpProxyForControlFlow(@Nullable String proxy);

    void setPosition(String position);

    void setSessionId(String sessionId);

    void setUserId(String userId);

    void start(Context context);

    void stop();
}
