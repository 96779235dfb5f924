/*
 * Connects the JavaScript API running in a WebView with the native SDK in both directions. Native
 * requests such as person labels, invitations, call declines, conversation queries, push token
 * registration, named areas and socket tokens go out through callApiFunctionWithResponse, and each
 * one's result comes back to a pair of success and error callbacks. Traffic from JavaScript
 * arrives either as named events, which handleEvent checks and dispatches, or as direct calls on
 * the inner JsToNativeFunctionApiModule, which is exposed as a JavaScript interface. Across both
 * directions the class keeps shared state: the JS API version set by initialize, which gates the
 * label calls, the cached person and unread count, and a capability list fixed at construction.
 * Application-state and orientation listeners registered in the constructor turn system changes
 * into outgoing events.
 */
package com.ralderel.sdk.core.internal.module;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.callback.IPersonLabelActionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.internal.call.ui.CallUiApi;
import com.ralderel.sdk.core.internal.camera.FileUploadIntentChooserWidget;
import com.ralderel.sdk.core.internal.conversation.ui.RalderelAvatar;
import com.ralderel.sdk.core.internal.model.DeviceColorStub;
import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub;
import com.ralderel.sdk.core.internal.model.DeviceInformationStub;
import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;
import com.ralderel.sdk.core.internal.model.EDeviceCategory;
import com.ralderel.sdk.core.internal.model.EDeviceOrientation;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.EventDataStub;
import com.ralderel.sdk.core.internal.model.FloatingElementInfo;
import com.ralderel.sdk.core.internal.model.IRalderelIncomingCallUiConfigurationStub;
import com.ralderel.sdk.core.internal.model.MobileDeviceNotificationEventStub;
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.internal.module.conversation.ConversationInfoStub;
import com.ralderel.sdk.core.internal.notification.NotificationConstants;
import com.ralderel.sdk.core.internal.notification.NotificationHelper;
import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper;
import com.ralderel.sdk.core.internal.notification.call.CallAction;
import com.ralderel.sdk.core.internal.notification.targeted.BaseTargetedNotification;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.ui.utils.DefaultLoadingViewCreator;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IApplicationStateListener;
import com.ralderel.sdk.core.internal.utils.IOrientationChangedListener;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.ScreenUtils;
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage;
import com.ralderel.sdk.core.internal.utils.Size;
import com.ralderel.sdk.core.internal.utils.RalderelStorageHelper;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidResponseCallMissingCallId;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidResponseCallNoCallbackFound;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.NotificationInterceptor;
import com.ralderel.sdk.core.notification.RalderelNotification;
import com.ralderel.sdk.core.notification.RalderelNotificationTag;
import com.ralderel.sdk.core.ui.RalderelBottomSheetModalViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.E;

public abstract class CoreApiModule extends AbstractBaseModule implements ICoreApiModule, ICoreApiModule.IJsToNativeEventApiModule, IOrientationChangedListener, IApplicationStateListener {

    private static final String TAG = null;
    private static final String SYSTEM_NAME_ANDROID = null;
    protected static final String MODULE_NAME = null;

    //javascript API version is set with initialize call
    private int jsApiMajorVersion = 0;
    private int jsApiMinorVersion = 0;

    /**
     * Holds the last global count passed to coreProvider, which onGlobalUnreadMessagesCountChanged
     * uses to drop repeats; because it starts at 0, a first report of 0 is never forwarded.
     */
    private int unreadMessagesCount = 0;
    /**
     * Null until the first identity event reaches onPersonChanged, so getPersonInfo returns null
     * before that.
     */
    private PersonInfo personInfo;

    private final Application application;
    private final RalderelPreferencesStorage preferencesStorage;
    private final IConfigurableModule[] configurableModules;
    /**
     * Built once from the constructor argument and this module's own capabilities, then returned
     * as JSON text each time JavaScript asks for capabilities.
     */
    private final JSONArray modulesCapabilities;

    static {
        E.a(CoreApiModule.class, 1182);
    }

    /**
     * getAllCapabilities calls the overridable getCapabilities before any subclass constructor
     * body has run, so an override must not rely on subclass fields. The two registrations at the
     * end mean this instance receives state and orientation callbacks from construction on.
     */
    protected CoreApiModule(ICoreProvider coreProvider, WebViewController webViewController, Application application, RalderelPreferencesStorage preferencesStorage, IConfigurableModule[] configurableModules, String[] nativeModulesCapabilities) {
        super(webViewController);
        this.coreProvider = coreProvider;
        this.application = application;
        this.preferencesStorage = preferencesStorage;
        this.configurableModules = configurableModules;
        this.modulesCapabilities = new JSONArray(getAllCapabilities(nativeModulesCapabilities));

        ApplicationProviderUtil.getApplicationStateProvider().registerStateListener(this);
        ApplicationProviderUtil.getOrientationProvider().registerListener(this);
    }

    @NonNull
    private ArrayList<String> getAllCapabilities(String[] nativeModulesCapabilities) {
        // The native entries come first and this module's own entries follow; for example, native
        // ["a","b"] plus the two own entries gives four. A null array throws NullPointerException
        // here.
        ArrayList<String> allCapabilities = new ArrayList<>(Arrays.asList(nativeModulesCapabilities));
        allCapabilities.addAll(Arrays.asList(getCapabilities()));
        return allCapabilities;
    }

    @NonNull
    private List<String> getStringArrayOrThrow(JSONObject json, String key, String eventName) throws WebViewApiInvalidArgumentException {
        try {
            if (!json.isNull(key)) {
                JSONArray jsonArray = json.getJSONArray(key);
                String[] strings = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    strings[i] = jsonArray.getString(i);
                }
                return Arrays.asList(strings);
            }
        } catch (JSONException ignored) {
            String argumentName = E.a(68751);
            String message = E.a(68752);
            throw new WebViewApiInvalidArgumentException(message, eventName, argumentName, null);
        }
        return Collections.emptyList();
    }

    @NonNull
    private String getStringOrThrow(JSONObject json, String key, String eventName) throws WebViewApiInvalidArgumentException {
        try {
            return json.getString(key);
        } catch (JSONException ignored) {
            String argumentName = E.a(68753);
            String message = E.a(68754);
            throw new WebViewApiInvalidArgumentException(message, eventName, argumentName, null);
        }
    }

    @Override
    public void addPersonLabel(@NonNull String label, @NonNull IPersonLabelActionCallback callback) {
        if (jsApiMajorVersion < 8) {
            String message = E.a(68770);
            Logger.e(TAG, message);
            callback.onError(RalderelClientErrorType.UNSUPPORTED_VERSION, message);
            return;
        }
        String[] parameter = {label};

        final WebViewController.IDeviceApiSuccessCallback successCallback = (payload) -> callback.onSuccess();

        final WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorCode, foreignError) -> {
            Logger.e(TAG, E.a(68759), E.a(68757), errorType, E.a(68758), errorMessage);
            callback.onError(errorType, errorMessage);
        };

        callApiFunctionWithResponse(E.a(68771), parameter, successCallback, errorCallback);
    }

    @Override
    public void removePersonLabel(@NonNull String label, @NonNull IPersonLabelActionCallback callback) {
        if (jsApiMajorVersion < 8) {
            String message = E.a(68805);
            Logger.e(TAG, message);
            callback.onError(RalderelClientErrorType.UNSUPPORTED_VERSION, message);
            return;
        }
        String[] parameter = {label};

        final WebViewController.IDeviceApiSuccessCallback successCallback = (payload) -> callback.onSuccess();

        final WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorCode, foreignError) -> {
            Logger.e(TAG, E.a(68768), E.a(68766), errorType, E.a(68767), errorMessage);
            callback.onError(errorType, errorMessage);
        };

        callApiFunctionWithResponse(E.a(68806), parameter, successCallback, errorCallback);
    }

    @Override
    public void deInitApi(@NonNull SuccessVoidCallback successCallback, @NonNull IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback) {
        final WebViewController.IDeviceApiSuccessCallback internalSuccessCallback = (payload) -> successCallback.onSuccess(null);
        final WebViewController.IDeviceApiErrorCallback internalErrorCallback = (type, message, errorCode, foreignError) -> {
            Logger.e(TAG, E.a(68761), type, E.a(68760), message);
            errorCallback.onError(type, message, errorCode, foreignError);
        };
        callApiFunctionWithResponse(E.a(68772), internalSuccessCallback, internalErrorCallback);
    }

    @Override
    public void declineCall(String callId) {
        final WebViewController.IDeviceApiSuccessCallback internalSuccessCallback = (payload) -> {

        };
        final WebViewController.IDeviceApiErrorCallback internalErrorCallback = (type, message, errorCode, foreignError) -> {
            String separator = E.a(68762);
            Logger.e(TAG, E.a(68763), callId, separator, type.name(), separator, message);
        };
        String[] payload = {callId};
        callApiFunctionWithResponse(E.a(68773), payload, internalSuccessCallback, internalErrorCallback);
    }

    @Override
    public void acceptInvitation(final String invitationId) {
        final WebViewController.IDeviceApiSuccessCallback internalSuccessCallback = (payload) -> {

        };
        final WebViewController.IDeviceApiErrorCallback internalErrorCallback = (type, message, errorCode, foreignError) -> {
            String separator = E.a(68755);
            Logger.e(TAG, E.a(68756), invitationId, separator, type.name(), separator, message);
        };
        String[] payload = {invitationId};
        callApiFunctionWithResponse(E.a(68769), payload, internalSuccessCallback, internalErrorCallback);
    }

    @Override
    public void getConversations(final SuccessCallback<List<ConversationInfo>> callback) {
        final WebViewController.IDeviceApiSuccessCallback internalSuccessCallback = (payload) -> {
            payload.toString();
            //expecting one Object in Payload, the conversation list
            JSONArray conversationsPayload = payload.optJSONArray(0);
            List<ConversationInfo> conversationInfoStubList = ConversationInfoStub.parseJson(conversationsPayload);
            callback.onSuccess(conversationInfoStubList);
        };
        final WebViewController.IDeviceApiErrorCallback internalErrorCallback = (type, message, errorCode, foreignError) -> {
            callback.onSuccess(Collections.<ConversationInfo>emptyList());
        };
        callApiFunctionWithResponse(E.a(68778), internalSuccessCallback, internalErrorCallback);
    }

    @Override
    public void doRegisterFunctionHandlers(RalderelWebView ralderelWebView) {
        // A new bridge object is created for each registration and exposed under getModuleName;
        // through it JavaScript can reach only the methods marked @JavascriptInterface.
        ralderelWebView.addJavascriptInterface(new JsToNativeFunctionApiModule(), getModuleName());
    }

    @Override
    public void emitApplicationStateChanged(EDeviceApplicationState applicationState) {
        // The state name goes as a bare string payload, whereas emitOrientationChanged wraps its
        // name in an array, so the two events use different payload shapes.
        emitApiEvent(E.a(68774), applicationState.name());
    }

    @Override
    public void emitOrientationChanged(EDeviceOrientation orientation) {
        // The payload is a one-element array that holds the enum name, the same shape
        // getDeviceOrientation returns when JavaScript polls.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(orientation.name());
        emitApiEvent(E.a(68775), jsonArray);
    }

    /**
     * Lets subclasses reach the Application passed in at construction.
     */
    protected Application getApplication() {
        return application;
    }

    @Override
    public String[] getCapabilities() {
        return new String[]{
                E.a(68776),
                E.a(68777)
        };
    }

    @Override
    public int getJsApiMajorVersion() {
        return jsApiMajorVersion;
    }

    @Override
    public int getJsApiMinorVersion() {
        return jsApiMinorVersion;
    }

    @Override
    public String getModuleName() {
        return E.a(68779);
    }

    @Override
    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    @Override
    public int getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    @Override
    public <T> void handleEvent(String eventName, T payload) throws WebViewApiInvalidArgumentException, WebViewApiInvalidArgumentsException, WebViewApiUnknownEventException, JSONException {
        String errorMessage = E.a(68780);
        if (eventName.equals(E.a(68784))) {
            onUiReady();
        } else if (eventName.equals(E.a(68786))) {
            if (!(payload instanceof JSONObject)) {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
            // The payload must be an object: id and name are required and throw when missing,
            // while initials default to an empty list. This local personInfo shadows the field,
            // which is only assigned inside onPersonChanged.
            JSONObject identityPayload = (JSONObject) payload;
            String id = getStringOrThrow(identityPayload, E.a(68793), eventName);
            String name = getStringOrThrow(identityPayload, E.a(68794), eventName);
            List<String> initials = getStringArrayOrThrow(identityPayload, E.a(68795), eventName);
            PersonInfo personInfo = new PersonInfo(id, name, initials);
            onPersonChanged(personInfo);
        } else if (eventName.equals(E.a(68790))) {
            if (payload instanceof JSONObject) {
                onNotificationReceived((JSONObject) payload);
            } else {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
        } else if (eventName.equals(E.a(68789))) {
            // A null payload is accepted and passed on as null instead of being rejected; any type
            // other than a JSON array is rejected.
            ParticipantInfo camupdate = null;
            if (payload == null) {
                // do nothing
            } else if (payload instanceof JSONArray) {
                JSONArray array = (JSONArray) payload;
                camupdate = ParticipantInfo.Companion.fromJsonArray(array);
            } else {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
            onUpdateActiveConversationAvatar(camupdate);
        } else if (eventName.equals(E.a(68783))) {
            // Only a JSON array is parsed into conversation infos and forwarded; any other type,
            // including null, throws.
            if (payload instanceof JSONArray) {
                JSONArray conversationListPayload = (JSONArray) payload;
                List<ConversationInfo> conversationInfoList = ConversationInfoStub.parseJson(conversationListPayload);
                onConversationListChange(conversationInfoList);
            } else {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
        } else if (eventName.equals(E.a(68788))) {
            if (payload instanceof Integer) {
                onGlobalUnreadMessagesCountChanged((Integer) payload);
            } else {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
        } else if (eventName.equals(E.a(68781))) {
            if (payload instanceof Long) {
                onPersonActivity((Long) payload);
            } else {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
        } else if (eventName.equals(E.a(68787))) {
            onUiPreloaded();
        } else if (eventName.equals(E.a(68782))) {
            // A null payload is silently ignored here, unlike in most branches. Otherwise the
            // first element must itself be an array: an empty outer array makes get(0) throw, and
            // a non-array first element makes getJSONArray throw, and the catch below turns both
            // into invalid-arguments. For example [[]] passes true to setNativeUiVisibility and
            // [[{...}]] passes false. The visibility call comes before the elements are parsed, so
            // a malformed element still changes visibility before the exception.
            if (payload != null) {
                try {
                    if (payload instanceof JSONArray) {
                        JSONArray array = (JSONArray) payload;
                        final Object object = array.get(0);
                        if (array.getJSONArray(0) != null && object instanceof JSONArray) {
                            final JSONArray floatingElementsArray = ((JSONArray) object);
                            final boolean emptyUi = floatingElementsArray.length() == 0;
                            ApiObservable.setNativeUiVisibility(emptyUi);
                            final List<FloatingElementInfo> list = new ArrayList<>();
                            for (int i = 0; i < floatingElementsArray.length(); i++) {
                                // Each element must be a JSON object, or getJSONObject throws and
                                // the catch converts the error.
                                list.add(FloatingElementInfo.fromJsonArray(floatingElementsArray.getJSONObject(i)));
                            }
                            return;
                        }
                    }
                    throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
                } catch (JSONException e) {
                    throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
                }
            }
        } else if (eventName.equals(E.a(68785))) {
            // At least two elements are needed, and the error type and message at positions 0 and
            // 1 must be non-null. The call id, error code and error data at positions 2 to 4 may
            // be absent and are read with JsonUtils.optString. For example
            // ["EXECUTION","msg","c1"] goes to the pending callback for c1.
            if (!(payload instanceof JSONArray) || ((JSONArray) payload).length() < 2 || ((JSONArray) payload).isNull(0) || ((JSONArray) payload).isNull(1)) {
                throw new WebViewApiInvalidArgumentsException(errorMessage, eventName, payload);
            }
            JSONArray array = (JSONArray) payload;
            String errorTypeString = JsonUtils.optString(array, 0);
            String message = JsonUtils.optString(array, 1);
            String callId = JsonUtils.optString(array, 2);
            String errorCode = JsonUtils.optString(array, 3);
            String errorData = JsonUtils.optString(array, 4);
            onApiError(errorTypeString, message, errorCode, errorData, callId);
        } else {
            throw new WebViewApiUnknownEventException(errorMessage, eventName);
        }
    }

    @Override
    public void onApiError(String errorTypeString, String message, @Nullable String errorCode, @Nullable String errorData, @Nullable String callId) {
        RalderelClientErrorType errorType;
        try {
            errorType = RalderelClientErrorType.valueOf(errorTypeString);
        } catch (IllegalArgumentException e) {
            Logger.w(TAG, E.a(68797), E.a(68796), errorTypeString);
            errorType = RalderelClientErrorType.INTERNAL;
        }
        if (callId != null) {
            try {
                //Error response from js api call
                webViewController.jsToNativeHandler.handleErrorResponse(callId, errorType, message, errorCode, errorData);
            } catch (WebViewApiInvalidResponseCallNoCallbackFound webViewApiInvalidResponseCallNoCallbackFound) {
                sendExceptionAsResponseToJavascript(callId, webViewApiInvalidResponseCallNoCallbackFound);
            }
        }
        // every error except EXECUTION puts the client into the ERROR state
        if (errorType != RalderelClientErrorType.EXECUTION) {
            webViewController.updateRalderelApiState(ERalderelClientState.ERROR);
        }
        webViewController.postError(errorType, message, errorCode, errorData);
    }

    @Override
    public void onApplicationStateChanged(EDeviceApplicationState applicationState) {
        emitApplicationStateChanged(applicationState);
    }

    @Override
    public void onConversationListChange(List<ConversationInfo> conversationInfoList) {
        coreProvider.onConversationListChanged(conversationInfoList);
    }

    @Override
    public void onConversationUnreadMessagesCountChanged(String conversationId, int unreadMessagesCount) {
        coreProvider.setConversationUnreadMessagesCountChanged(conversationId, unreadMessagesCount);
    }

    @Override
    public void onDestroy() {
        //no op
    }

    @Override
    public void onGlobalUnreadMessagesCountChanged(int unreadMessagesCount) {
        if (this.unreadMessagesCount == unreadMessagesCount) {
            return;
        }
        this.unreadMessagesCount = unreadMessagesCount;
        coreProvider.setGlobalUnreadMessagesCountChanged(unreadMessagesCount);
    }

    @Override
    public void onNotificationReceived(JSONObject notification) {
        Gson gson = new Gson();
        // Gson fills the stub fields by name, and fields missing from the JSON stay at their Java
        // defaults.
        MobileDeviceNotificationEventStub notificationStub = gson.fromJson(notification.toString(), MobileDeviceNotificationEventStub.class);
        HashMap data = gson.fromJson(notificationStub.toJsonString(), HashMap.class);

        data.get(E.a(68798));
        RalderelNotificationTag tag;
        try {
            // A tag name that is not an enum value becomes UNKNOWN. A missing tag makes valueOf
            // throw NullPointerException, which this catch does not handle.
            tag = RalderelNotificationTag.valueOf(notificationStub.tag);
        } catch (IllegalArgumentException e) {
            Logger.w(TAG, E.a(68800), E.a(68799), notificationStub.tag);
            tag = RalderelNotificationTag.UNKNOWN;
        }
        // Both entries are added after the round trip, so they are in the map the helper reads,
        // along with the notification type derived from the tag.
        data.put(E.a(68801), E.a(68802));
        data.put(
                E.a(68803),
                NotificationHelper.convertTagToENotificationTypeString(tag)
        );
        RalderelNotification ralderelNotification = RalderelNotificationHelper.ralderelNotificationFrom(data, coreProvider.getContext());

        NotificationInterceptor notificationInterceptor = coreProvider.getNotificationInterceptor();
        if (notificationInterceptor != null) {
            ralderelNotification = notificationInterceptor.onIntercept(ralderelNotification, tag);
        }

        // The interceptor has already run by this point, so it still sees call notifications that
        // are then dropped here.
        if (tag == RalderelNotificationTag.CALL && ApiObservable.callActionValue() instanceof CallAction.CallActionAnswer) {
            //ignore incoming call, when android answered call action triggered
            return;
        }

        // When the tag is MESSAGE, notificationCount must hold a decimal integer string, or
        // Integer.parseInt throws before the notification is delivered.
        if (ralderelNotification != null) {
            if (tag.equals(RalderelNotificationTag.MESSAGE)) {
                onConversationUnreadMessagesCountChanged(notificationStub.conversationId, Integer.parseInt(notificationStub.notificationCount));
            }
            coreProvider.getNotificationApi().onMessageReceived(ralderelNotification, application);
        }

    }

    @Override
    public void onOrientationChanged(EDeviceOrientation orientation) {
        emitOrientationChanged(orientation);
    }

    @Override
    public void onPersonActivity(Long timestamp) {
        coreProvider.onPersonActivity(timestamp);
    }

    @Override
    public void onPersonChanged(PersonInfo personInfo) {
        this.personInfo = personInfo;
        coreProvider.setPersonChanged(personInfo);
    }

    @Override
    public void onUiPreloaded() {
        coreProvider.emitOnUiPreloaded();
    }

    @Override
    public void onUiReady() {
        // Always reports readiness as true; the UI-ready event carries no payload to check.
        coreProvider.emitOnUiReady(true);
    }

    @Override
    public void onUpdateActiveConversationAvatar(@Nullable ParticipantInfo activeConversationAvatar) {
        coreProvider.onUpdateActiveConversationAvatar(activeConversationAvatar);
    }

    @Override
    public void registerPushNotificationToken(@Nullable String token) {
        String[] param = {token, String.valueOf(NotificationConstants.INSTANCE.getNotificationVersion())};
        final WebViewController.IDeviceApiSuccessCallback successCallback = (payload) -> {
            Log.d(TAG, E.a(68764));

            String pushToken = payload.optString(0);
            final SharedPreferencesStorage storage = new SharedPreferencesStorage(coreProvider.getContext(), E.a(68765));
            storage.put(NotificationConstants.INSTANCE.getRalderelSharedKey(), pushToken);

        };
        final WebViewController.IDeviceApiErrorCallback errorCallback = (type, message, errorCode, foreignError) -> {
            type.toString();
        };
        callApiFunctionWithResponse(E.a(68804), param, successCallback, errorCallback);
    }

    @Override
    public void setNamedArea(String name, @NonNull SuccessVoidCallback successCallback, @NonNull IRalderelApiErrorCallback<RalderelClientErrorType> errorCallback) {
        String[] param = {name};
        callApiFunctionWithResponse(E.a(68807), param, payload -> successCallback.onSuccess(null), errorCallback::onError);
    }

    @Override
    public void setWebSocketAuthorizationToken(String authorizationToken, SuccessCallback<Boolean> callback) {
        String[] param = {authorizationToken};
        callApiFunctionWithResponse(E.a(68808), param, (payload) -> {
            callback.onSuccess(true);
        }, (type, message, errorCode, foreignError) -> {
            callback.onSuccess(false);
        });
    }

    private static class CapabilityConstants {
        private static final String NATIVE_NOTIFICATIONS = null;
        private static final String NATIVE_TARGETED_NOTIFICATIONS = null;

        static {
            E.a(CapabilityConstants.class, 1049);
        }
    }

    /**
     * Methods here are called by JavaScript through the WebView bridge, which runs them on a
     * background thread owned by the WebView rather than on the main thread, so the fields they
     * write, such as the JS version, are set off the main thread. Void methods answer JavaScript
     * through sendResponseToJavascript or sendExceptionAsResponseToJavascript keyed by the call
     * id, while String methods return their result directly.
     */
    public class JsToNativeFunctionApiModule implements IJsToNativeFunctionApiModule {
        @Override
        @JavascriptInterface
        public void callResponse(String callId, String callbackId) {
            // Delegates with a null payload, which reaches the success handler as a null
            // JSONArray.
            callResponse(callId, callbackId, null);
        }

        @Override
        @JavascriptInterface
        public void callResponse(String callId, String callbackId, String jsonPayload) {
            if (callId == null) {
                //Missing Call Id to report the error back to the js api
                sendExceptionAsResponseToJavascript(null, new WebViewApiInvalidResponseCallMissingCallId(jsonPayload));
                return;
            }
            JSONArray payload = null;
            if (jsonPayload != null) {
                try {
                    payload = new JSONArray(jsonPayload);
                } catch (JSONException jsonException) {
                    WebViewApiException webViewApiException = new WebViewApiException(E.a(11064), jsonException);
                    sendExceptionAsResponseToJavascript(callId, webViewApiException);
                    return;
                }
            }
            try {
                //Response from js api call
                webViewController.jsToNativeHandler.handleSuccessResponse(callbackId, payload);
            } catch (WebViewApiInvalidResponseCallNoCallbackFound webViewApiInvalidResponseCallNoCallbackFound) {
                sendExceptionAsResponseToJavascript(callId, webViewApiInvalidResponseCallNoCallbackFound);
                //Error response sent back to js api
                return;
            }
            sendResponseToJavascript(callId);
        }

        @Override
        @JavascriptInterface
        public String getCapabilities(String callId) {
            return modulesCapabilities.toString();
        }

        @Override
        @JavascriptInterface
        public String getConfiguration(String callId) {
            DeviceColorStub defaultBackgroundColor = DeviceColorStub.fromInt(DefaultLoadingViewCreator.getLoadingViewBackgroundColor());
            DeviceColorStub defaultBubbleColor = DeviceColorStub.fromInt(DefaultLoadingViewCreator.getLoadingViewBubbleColor());
            DeviceConfigurationStub.Builder builder = new DeviceConfigurationStub.Builder()
                    .setNotificationChannels(
                            new DeviceConfigurationStub.NotificationChannelConfigurationStub(
                                    coreProvider.getNotificationApi().getNewMessagesNotificationChannelId(),
                                    coreProvider.getNotificationApi().getIncomingCallsNotificationChannelId(),
                                    coreProvider.getNotificationApi().getMissedCallsNotificationChannelId()
                            )
                    )
                    .setVersion(new DeviceConfigurationStub.DeviceApiVersionStub(jsApiMajorVersion, jsApiMinorVersion))
                    .setCookieNamePrefix(RalderelStorageHelper.getCookieNamePrefix(preferencesStorage))
                    .setDeviceIdentifier(RalderelStorageHelper.getDeviceIdentifier(preferencesStorage))
                    .setColor(DeviceConfigurationStub.ColorProperty.LoadingViewBackgroundColor, defaultBackgroundColor)
                    .setColor(DeviceConfigurationStub.ColorProperty.LoadingViewBubbleColor, defaultBubbleColor);

            // Each configurable module receives the builder returned by the module before it, in
            // array order, so a later module can override a value set earlier.
            for (IConfigurableModule module : configurableModules) {
                builder = module.buildConfiguration(builder);
            }

            DeviceConfigurationStub deviceConfiguration = builder.build();
            JSONObject configurationJson = deviceConfiguration.toJson();
            return configurationJson.toString();
        }

        @Override
        @JavascriptInterface
        public String getDebugProperties(String callId) {
            // Always returns an empty JSON object, "{}", whatever the call id.
            return new JSONObject().toString();
        }

        @Override
        @JavascriptInterface
        public String getDeviceInformation(String callId) {
            final String unknownVersion = E.a(11065);
            String appVersion = unknownVersion;
            String appVersionCode = unknownVersion;
            final String missingAppInfoMessage = E.a(11066);

            // Falls back to the model name when the system setting holds no device name.
            String deviceName = Settings.System.getString(application.getContentResolver(), E.a(11067));
            if (deviceName == null) {
                deviceName = android.os.Build.MODEL;
            }

            EDeviceCategory deviceCategory;
            // A resource boolean decides between TABLET and PHONE, so the category can vary with
            // resource qualifiers rather than being tested at runtime.
            if (application.getResources().getBoolean(R.bool.ralderel_is_tablet)) {
                deviceCategory = EDeviceCategory.TABLET;
            } else {
                deviceCategory = EDeviceCategory.PHONE;
            }

            final int stringResId = application.getApplicationInfo().labelRes;
            // When the app has no label resource id (0), the non-localized label is used instead,
            // and it must be non-null there or toString throws.
            final String applicationName = stringResId == 0 ? application.getApplicationInfo().nonLocalizedLabel.toString() : application.getString(stringResId);

            // Each lookup that fails logs a warning and keeps the fallback value set above; the
            // version code is read in its own lookup, so one can fail without the other.
            try {
                appVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.w(TAG, missingAppInfoMessage, e);
            }
            try {
                appVersionCode = String.valueOf(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.w(TAG, missingAppInfoMessage, e);
            }

            // The UUID is generated once and persisted, so later calls report the same device id
            // until storage is cleared.
            String uuid = RalderelStorageHelper.getDeviceUuid(coreProvider.getInternalPreferenceStorage());
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                RalderelStorageHelper.setDeviceUuid(coreProvider.getInternalPreferenceStorage(), uuid);
            }
            // The application name field carries the package name, and the localized label goes in
            // the display name field.
            final DeviceInformationStub deviceInformation = new DeviceInformationStub.Builder()
                    .setName(deviceName)
                    .setModel(android.os.Build.MODEL)
                    .setSystemName(E.a(11068))
                    .setSystemVersion(android.os.Build.VERSION.RELEASE)
                    .setDeviceUuid(uuid)
                    .setDeviceCategory(deviceCategory)
                    .setApplicationName(application.getPackageName())
                    .setApplicationDisplayName(applicationName)
                    .setApplicationVersion(appVersion)
                    .setApplicationVersionCode(appVersionCode)
                    .setSdkVersion(E.a(11069))
                    .build();

            final JSONObject deviceInformationJson = deviceInformation.toJson();

            return deviceInformationJson.toString();
        }

        @Override
        @JavascriptInterface
        public String getDeviceOrientation(String name) {
            String defaultValue = ApplicationProviderUtil.getOrientationProvider().getOrientationValue().name();
            final JSONArray array = new JSONArray();
            array.put(defaultValue);
            return array.toString();
        }

        @Override
        @JavascriptInterface
        public String getDeviceResolution(String name) {
            // Wraps the resolution object in a one-element array, which matches the array shape
            // used by the other device queries.
            Size resolution = ScreenUtils.getScreenResolution(coreProvider.getContext());

            DeviceConfigurationStub.DeviceResolutionApi deviceResolution = new DeviceConfigurationStub.DeviceResolutionApi(resolution.getWidth(), resolution.getHeight());
            JSONArray array = new JSONArray();
            array.put(deviceResolution.toJson());
            return array.toString();
        }

        @Override
        @JavascriptInterface
        public void initialize(String callId, String payloadJson) {
            DeviceConfigurationStub config;
            try {
                config = DeviceConfigurationStub.parseJson(payloadJson);
            } catch (JSONException e1) {
                WebViewApiException webViewApiException = new WebViewApiException(e1);
                sendExceptionAsResponseToJavascript(callId, webViewApiException);
                return;
            }

            // An invalid version leaves the previous values in place, which are 0 and 0 before the
            // first successful initialize, and the label calls stay gated.
            if (config.version.isValid()) {
                jsApiMajorVersion = config.version.major;
                jsApiMinorVersion = config.version.minor;
            }

            // The three channel ids are applied on every initialize, unlike the guarded fields
            // further down.
            coreProvider.getNotificationApi().setNewMessagesNotificationChannelId(application.getApplicationContext(), config.notificationChannelConfiguration.getNewMessageNotificationChannelId());
            coreProvider.getNotificationApi().setIncomingCallsNotificationChannelId(application.getApplicationContext(), config.notificationChannelConfiguration.getIncomingCallsNotificationChannelId());
            coreProvider.getNotificationApi().setMissedCallsNotificationChannelId(application.getApplicationContext(), config.notificationChannelConfiguration.getMissedCallsNotificationChannelId());

            String userOptionsKey = E.a(11070);
            // The cookie prefix is written both to the preferences storage and to a separate
            // shared-preferences file, so the two copies stay equal.
            if (config.cookieNamePrefix != null) {
                // Set value only if it is in configuration json
                RalderelStorageHelper.setCookieNamePrefix(preferencesStorage, config.cookieNamePrefix);
                RalderelStorageHelper.setCookieNamePrefix(new SharedPreferencesStorage(coreProvider.getContext(), userOptionsKey), config.cookieNamePrefix);
            }

            // Like the cookie prefix, the device identifier is written to both stores, and only
            // when it is present in the configuration.
            if (config.deviceIdentifier != null) {
                if (!Objects.equals(RalderelStorageHelper.getDeviceIdentifier(preferencesStorage), config.deviceIdentifier)) {
                }

                // Set value only if it is in configuration json
                RalderelStorageHelper.setDeviceIdentifier(preferencesStorage, config.deviceIdentifier);
                RalderelStorageHelper.setDeviceIdentifier(new SharedPreferencesStorage(coreProvider.getContext(), userOptionsKey), config.deviceIdentifier);
            }

            if (config.getColor(DeviceConfigurationStub.ColorProperty.LoadingViewBackgroundColor).isValid()) {
                DefaultLoadingViewCreator.setLoadingViewBackgroundColor(config.getColor(DeviceConfigurationStub.ColorProperty.LoadingViewBackgroundColor).toInt());
            }

            if (config.getColor(DeviceConfigurationStub.ColorProperty.LoadingViewBubbleColor).isValid()) {
                DefaultLoadingViewCreator.setLoadingViewBubbleColor(config.getColor(DeviceConfigurationStub.ColorProperty.LoadingViewBubbleColor).toInt());
            }

            // Applied on every initialize; no validity or presence check guards it.
            webViewController.setDownloadsEnabled(config.downloadsEnabled);

            // A new UiConfig is built on every initialize and then set as a whole, so any colour
            // missing or invalid in this payload keeps UiConfig's default rather than a value from
            // an earlier call.
            FileUploadIntentChooserWidget.UiConfig uiConfig = new FileUploadIntentChooserWidget.UiConfig();
            if (config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserBackgroundColor).isValid()) {
                uiConfig.setBackgroundColor(config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserBackgroundColor).toInt());
            }
            if (config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBackgroundColor).isValid()) {
                uiConfig.setButtonColor(config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBackgroundColor).toInt());
            }
            if (config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserButtonForegroundColor).isValid()) {
                uiConfig.setIconColor(config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserButtonForegroundColor).toInt());
            }
            if (config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBorderColor).isValid()) {
                uiConfig.setBorderColor(config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBorderColor).toInt());
            }
            if (config.fileChooserBorderWidth != null) {
                // The configured border width goes through ScreenUtils.pxToDip with the
                // application context before it is applied.
                uiConfig.setBorderWidth(ScreenUtils.pxToDip(config.fileChooserBorderWidth, application));
            }
            if (config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserTitleTextColor).isValid()) {
                uiConfig.setTitleTextColor(config.getColor(DeviceConfigurationStub.ColorProperty.FileChooserTitleTextColor).toInt());
            }

            if (config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBackgroundColor).isValid()) {
                uiConfig.setCameraActivityButtonColor(config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBackgroundColor).toInt());
            }

            if (config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBorderColor).isValid()) {
                uiConfig.setCameraActivityButtonBorderColor(config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBorderColor).toInt());
            }

            if (config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonIconColor).isValid()) {
                uiConfig.setCameraActivityButtonIconColor(config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonIconColor).toInt());
            }

            if (config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityCaptureButtonColor).isValid()) {
                uiConfig.setCameraActivityCaptureButtonColor(config.getColor(DeviceConfigurationStub.ColorProperty.CameraActivityCaptureButtonColor).toInt());
            }

            webViewController.setFileChooserUiConfig(uiConfig);
            // Saved to internal storage on every initialize, even when the stub is null.
            saveIncomingCallUiConfiguration(config.ralderelIncomingCallUiConfigurationStub);

            // Store all Mobile Indicator configuration options
            final MobileIndicatorConfigurationStub mobileIndicatorConfigurationStub = config.mobileIndicatorConfiguration;
            // When the indicator configuration is absent, neither coreProvider nor the shared
            // pull-down colour is updated, so earlier values remain.
            if (mobileIndicatorConfigurationStub != null) {
                coreProvider.setMobileIndicatorConfiguration(mobileIndicatorConfigurationStub);
                RalderelBottomSheetModalViewHandler.Properties.pullDownIndicatorColor = config.mobileIndicatorConfiguration
                        .getModalViewPullDownIndicatorColor()
                        .toInt();
            }

            // Modules see the parsed configuration only after all core settings above have been
            // applied.
            for (IConfigurableModule configurableModule : configurableModules) {
                configurableModule.onConfigurationChange(config);
            }

            sendResponseToJavascript(callId);
        }

        @Override
        @JavascriptInterface
        public void sendEvent(String callId, String jsonEventData) throws JSONException {
            EventDataStub event;
            try {
                event = EventDataStub.fromJson(new JSONObject(jsonEventData));
            } catch (JSONException e) {
                WebViewApiException webViewApiException = new WebViewApiException(E.a(11071) + e.getMessage(), e);
                sendExceptionAsResponseToJavascript(callId, webViewApiException);
                return;
            }
            webViewController.jsToNativeHandler.handleEvent(callId, event);
        }

        @Override
        @JavascriptInterface
        public void setLocalizedTexts(String callId, String jsonTexts) {
            JSONObject textJson;
            try {
                textJson = new JSONObject(jsonTexts);
            } catch (JSONException e) {
                WebViewApiException webViewApiException = new WebViewApiException(e);
                sendExceptionAsResponseToJavascript(callId, webViewApiException);
                return;
            }

            DefaultLoadingViewCreator.setTextLoadingUiTitle(JsonUtils.optString(textJson, E.a(11072)));
            DefaultLoadingViewCreator.setTextLoadingUiMessage(JsonUtils.optString(textJson, E.a(11073)));

            webViewController.setBlockedLinkAlertTitle(JsonUtils.optString(textJson, E.a(11074)));
            webViewController.setBlockedLinkAlertMessage(JsonUtils.optString(textJson, E.a(11075)));
            webViewController.setBlockedLinkAlertActionTitle(JsonUtils.optString(textJson, E.a(11076)));

            // The text properties are changed in place on the controller's current UiConfig rather
            // than on a copy.
            FileUploadIntentChooserWidget.UiConfig.FileChooserTextProperties fileChooserTextProperties = webViewController.getUiConfig().getTextProperties();
            String textFileChooserAudio = JsonUtils.optString(textJson, E.a(11077));
            if (textFileChooserAudio != null) {
                fileChooserTextProperties.setOptionAudio(textFileChooserAudio);
            }

            String textFileChooserVideo = JsonUtils.optString(textJson, E.a(11078));
            if (textFileChooserVideo != null) {
                fileChooserTextProperties.setOptionVideo(textFileChooserVideo);
            }

            String textFileChooserPhoto = JsonUtils.optString(textJson, E.a(11079));
            if (textFileChooserPhoto != null) {
                fileChooserTextProperties.setOptionPhoto(textFileChooserPhoto);
            }

            String textFileChooserDoc = JsonUtils.optString(textJson, E.a(11080));
            if (textFileChooserDoc != null) {
                fileChooserTextProperties.setOptionDoc(textFileChooserDoc);
            }

            String textFileChooserRetry = JsonUtils.optString(textJson, E.a(11081));
            if (textFileChooserRetry != null) {
                fileChooserTextProperties.setRetry(textFileChooserRetry);
            }


            String textFileChooserSend = JsonUtils.optString(textJson, E.a(11082));
            if (textFileChooserSend != null) {
                fileChooserTextProperties.setSend(textFileChooserSend);
            }

            String textFileChooserTitle = JsonUtils.optString(textJson, E.a(11083));
            if (textFileChooserTitle != null) {
                fileChooserTextProperties.setMenuTitle(textFileChooserTitle);
            }

            String closeConversation = JsonUtils.optString(textJson, E.a(11084));
            if (closeConversation != null) {
                RalderelAvatar.Companion.setCLOSE_ACI_LABEL(closeConversation);
            }

            String declineFailure = JsonUtils.optString(textJson, E.a(11085));
            if (declineFailure != null) {
                BaseTargetedNotification.setDeclineActionFailedMessage(declineFailure);
            }

            String ignoreFailure = JsonUtils.optString(textJson, E.a(11086));
            if (ignoreFailure != null) {
                BaseTargetedNotification.setIgnoreActionFailedMessage(ignoreFailure);
            }

            String closePip = JsonUtils.optString(textJson, E.a(11087));
            if (closePip != null) {
                CallUiApi.setCLOSE_PIP_LABEL(closePip);
            }

            // Modules receive the full parsed JSON after the core texts have been applied, and the
            // acknowledgement follows them.
            for (IConfigurableModule configurableModule : configurableModules) {
                configurableModule.onTextPropertyChange(textJson);
            }

            sendResponseToJavascript(callId);
        }

        @Override
        @JavascriptInterface
        public void updateRalderelApiState(String callId, String clientState) {
            try {
                // A name that is not an ERalderelClientState is answered with an invalid-argument
                // exception carrying the rejected value, and the state is left unchanged.
                final ERalderelClientState state = ERalderelClientState.valueOf(clientState);
                webViewController.updateRalderelApiState(state);
                sendResponseToJavascript(callId);
            } catch (IllegalArgumentException e) {
                String functionName = E.a(11088);
                String argumentName = E.a(11089);
                String message = E.a(11090);
                sendExceptionAsResponseToJavascript(
                        callId,
                        new WebViewApiInvalidArgumentException(
                                message,
                                functionName,
                                argumentName,
                                clientState
                        )
                );
            }
        }
    }

    private static class JsonConstants {
        static final String CLOSE_CONVERSATION_LABEL = null;
        static final String END_CALL_LABEL = null;
        static final String KEY_DECLINE_ACTION_FAILED_MESSAGE = null;
        static final String KEY_IGNORE_ACTION_FAILED_MESSAGE = null;
        static final String KEY_TEXT_FILE_CHOOSER_AUDIO = null;
        static final String KEY_TEXT_FILE_CHOOSER_DOC = null;
        static final String KEY_TEXT_FILE_CHOOSER_PHOTO = null;
        static final String KEY_TEXT_FILE_CHOOSER_RETRY = null;
        static final String KEY_TEXT_FILE_CHOOSER_SEND = null;
        static final String KEY_TEXT_FILE_CHOOSER_TITLE = null;
        static final String KEY_TEXT_FILE_CHOOSER_VIDEO = null;
        static final String TEXT_DEVICE_LOADING_UI_MESSAGE = null;
        static final String TEXT_DEVICE_LOADING_UI_TITLE = null;
        static final String TEXT_PROPERTY_BLOCKED_LINK_ALERT_ACTION_TITLE = null;
        static final String TEXT_PROPERTY_BLOCKED_LINK_ALERT_MESSAGE = null;
        static final String TEXT_PROPERTY_BLOCKED_LINK_ALERT_TITLE = null;

        static {
            E.a(JsonConstants.class, 528);
        }
    }


    //helper methods
    private void saveIncomingCallUiConfiguration(IRalderelIncomingCallUiConfigurationStub ralderelIncomingCallUiConfigurationStub) {
        final Gson gson = new Gson();
        coreProvider.getInternalPreferenceStorage().put(SharedPreferencesStorage.KEY_INCOMING_CALL_UI_CONFIGURATION, gson.toJson(ralderelIncomingCallUiConfigurationStub));
    }

}
