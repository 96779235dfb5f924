package com.ralderel.sdk.core.internal.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.core.util.Pair;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelCookie;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.camera.FileUploadIntentChooserWidget;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.EventDataStub;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.CookieUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.RalderelUtil;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidResponseCallNoCallbackFound;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.links.RalderelExternalLinkHandler;
import com.ralderel.sdk.core.model.BackButtonPressTriggerEvent;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.ui.RalderelAnimationData;
import com.ralderel.sdk.core.ui.RalderelDefaultModalViewHandler;
import com.ralderel.sdk.core.ui.RalderelModalViewHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

/**
 * Hosts the Ralderel web UI: it creates the web view that loads the engagement server's single
 * page app, registers the modules' JavaScript interfaces on it, and carries the calls, responses
 * and events between the modules and the page. The page reaches native code through the modules'
 * interfaces; native code reaches the page through {@link #JS_API}, the device API object of the
 * page.
 */
public class WebViewController {
    private static final String TAG = WebViewController.class.getSimpleName();

    /**
     * The page's device API object and its entry points: callFunction(module, name, callId,
     * params), emitEvent(module, name, value) and response(callId, errorType, message, payload).
     */
    static final String JS_API = "window.ralderelDeviceApi";

    public interface IDeviceApiSuccessCallback {
        void onSuccess(@Nullable JSONArray payload);
    }

    public interface IDeviceApiErrorCallback {
        void onError(RalderelClientErrorType errorType, String message, @Nullable String errorCode, @Nullable String errorData);
    }

    public interface IWebViewCreatedCallback {
        void onWebViewCreated(RalderelWebView webView);
    }

    private final IRalderelCoreApiDelegate.RalderelApiType apiType;
    private final RalderelCore<? extends IRalderelCoreApiDelegate> core;
    private final Application application;
    private final IWebViewDelegate webViewDelegate;
    private final RalderelClientConfiguration clientConfiguration;
    private final RalderelDownloadHandler downloadHandler;
    private BackButtonCallback backButtonCallback;

    private final Map<String, AbstractBaseModule> modules = new HashMap<>();
    private final Map<String, Pair<IDeviceApiSuccessCallback, IDeviceApiErrorCallback>> pendingCalls = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final NativeToJsHandler nativeToJsHandler = new NativeToJsHandler();
    public final JsToNativeHandler jsToNativeHandler = new JsToNativeHandler();

    private RalderelWebView webView;
    private ERalderelClientState apiState = ERalderelClientState.INIT;
    private boolean autoHideUiOnBackKey = true;
    private boolean downloadsEnabled;
    private boolean forceResumeState;
    private BackButtonPressTriggerEvent backButtonMotionEvent = BackButtonPressTriggerEvent.DOWN;
    private FileUploadIntentChooserWidget.UiConfig uiConfig = new FileUploadIntentChooserWidget.UiConfig();
    private String blockedLinkAlertTitle;
    private String blockedLinkAlertMessage;
    private String blockedLinkAlertActionTitle;
    private String oAuthToken;

    public WebViewController(IRalderelCoreApiDelegate.RalderelApiType apiType,
                             RalderelCore<? extends IRalderelCoreApiDelegate> core,
                             Application application,
                             IWebViewDelegate webViewDelegate,
                             RalderelClientConfiguration clientConfiguration,
                             RalderelDownloadHandler downloadHandler,
                             BackButtonCallback backButtonCallback) {
        this.apiType = apiType;
        this.core = core;
        this.application = application;
        this.webViewDelegate = webViewDelegate;
        this.clientConfiguration = clientConfiguration;
        this.downloadHandler = downloadHandler;
        this.backButtonCallback = backButtonCallback;
    }

    // region modules

    public void registerModule(AbstractBaseModule module) {
        synchronized (modules) {
            modules.put(module.getModuleName(), module);
        }
    }

    public void removeModule(AbstractBaseModule module) {
        synchronized (modules) {
            modules.values().remove(module);
        }
    }

    // endregion

    // region web view

    /**
     * Creates the web view, lets every registered module add its interface, loads the page and
     * then hands the view to onCreated. Without UI the view is not put into the main view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setUp(IWebViewCreatedCallback onCreated, boolean withoutUi) {
        webView = new RalderelWebView(application, new RalderelDefaultModalViewHandler(), () -> {
            detachUi();
            return Unit.INSTANCE;
        });
        webView.setTag(WebViewUIState.Hidden.INSTANCE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new ControllerWebViewClient());
        webView.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == RalderelUtil.parseTriggerEvent(backButtonMotionEvent)
                && onBackButtonPressed());
        final List<AbstractBaseModule> registered;
        synchronized (modules) {
            registered = new ArrayList<>(modules.values());
        }
        for (AbstractBaseModule module : registered) {
            module.registerFunctionHandlers(webView);
        }
        setCustomCookies(clientConfiguration.getRalderelBaseUrl(), clientConfiguration.getCustomCookies());
        if (!withoutUi && core.getMainView() != null) {
            core.getMainView().getRalderelContainer().addView(webView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(clientConfiguration.getRalderelBaseUrl() + webViewDelegate.getSpaEntryPath());
        onCreated.onWebViewCreated(webView);
    }

    public void destroy() {
        synchronized (pendingCalls) {
            pendingCalls.clear();
        }
        if (webView != null) {
            detachUi();
            webView.destroy();
            webView = null;
        }
    }

    public void detachUi() {
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    public boolean isWebviewVisible() {
        return webView != null && webView.uiStateIsVisible();
    }

    public Observable<WebViewUIState> getOnWebViewUiStateChanged() {
        return webView == null ? Observable.just(WebViewUIState.Hidden.INSTANCE) : webView.getOnUiStateChanged();
    }

    public Observable<Bitmap> getWebviewDrawingCache() {
        return webView == null ? Observable.empty() : webView.getLatestDrawCache();
    }

    public boolean wasUiNeverShown() {
        return webViewDelegate.wasUiNeverShown();
    }

    /**
     * The page reports the open conversation; the UI counts as shown once one is open.
     */
    public void observeConversation() {
        core.getConversationController().onOpenConversationChanged().subscribe(conversation -> {
            if (conversation.isPresent()) {
                webViewDelegate.setUiWasShown();
            }
        }, error -> Logger.e(TAG, error.getMessage()));
    }

    public void setForceResumeState(boolean forceResumeState) {
        this.forceResumeState = forceResumeState;
        if (webView != null) {
            webView.setWebViewJsDocumentHidden(!forceResumeState, null);
        }
    }

    // endregion

    // region modal mode

    public boolean setModalMode(Activity activity, RalderelAnimationData data) {
        return webView != null && activity != null && webView.setModalMode(activity, data);
    }

    public boolean isModalModeEnabled() {
        return webView != null && webView.getModalEnabled();
    }

    public void setModalModeEnabled(boolean enabled) {
        if (webView != null) {
            webView.setModalEnabled(enabled);
        }
    }

    public boolean isModalViewVisible() {
        return webView != null && webView.getUiState() instanceof WebViewUIState.Visible.OnModalPresentationMode;
    }

    public void setModalViewHandler(RalderelModalViewHandler modalViewHandler) {
        if (webView != null) {
            webView.setRalderelModalViewHandler(modalViewHandler);
        }
    }

    public void notifyModalDismiss() {
        if (webView != null) {
            webView.notifyModalDismiss();
        }
    }

    // endregion

    // region back key

    public void setAutoHideUiOnBackKey(boolean autoHideUiOnBackKey) {
        this.autoHideUiOnBackKey = autoHideUiOnBackKey;
    }

    public void setBackButtonMotionEvent(BackButtonPressTriggerEvent event) {
        this.backButtonMotionEvent = event;
    }

    public void setBackButtonCallback(BackButtonCallback callback) {
        this.backButtonCallback = callback;
    }

    /**
     * The delegate decides: back in the page's history, to a given page, or, at the bottom of the
     * stack, out of the UI.
     */
    private boolean onBackButtonPressed() {
        final Uri current = Uri.parse(webView.getUrl() == null ? "" : webView.getUrl());
        final Pair<EBackButtonAction, Uri> action = isModalViewVisible()
                ? webViewDelegate.onBackButtonPressedFromModal(current)
                : webViewDelegate.onBackButtonPressed(current);
        switch (action.first) {
            case NAVIGATE_BACK:
                webView.goBack();
                break;
            case NAVIGATE_TO:
                webView.loadUrl(action.second.toString());
                break;
            case NAVIGATE_STACK_EMPTY:
                if (autoHideUiOnBackKey) {
                    ApiObservable.emitUiHideRequest(UiHideRequestModel.createOnUserInteraction());
                }
                break;
        }
        if (backButtonCallback != null) {
            backButtonCallback.onBackButtonPressed();
        }
        return true;
    }

    // endregion

    // region state and settings

    public ERalderelClientState getRalderelApiState() {
        return apiState;
    }

    public void updateRalderelApiState(ERalderelClientState state) {
        final ERalderelClientState old = apiState;
        apiState = state;
        core.setApiStateChanged(new ApiState(old, state));
    }

    public void postError(RalderelClientErrorType errorType, String message, @Nullable String errorCode, @Nullable String errorData) {
        ApiObservable.onError().onNext(new ErrorData(errorType, message, errorCode, errorData));
    }

    public void setOAuthToken(String token) {
        this.oAuthToken = token;
    }

    public void setDownloadsEnabled(boolean enabled) {
        this.downloadsEnabled = enabled;
    }

    public void setFileChooserUiConfig(FileUploadIntentChooserWidget.UiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public FileUploadIntentChooserWidget.UiConfig getUiConfig() {
        return uiConfig;
    }

    public void setBlockedLinkAlertTitle(String title) {
        this.blockedLinkAlertTitle = title;
    }

    public void setBlockedLinkAlertMessage(String message) {
        this.blockedLinkAlertMessage = message;
    }

    public void setBlockedLinkAlertActionTitle(String actionTitle) {
        this.blockedLinkAlertActionTitle = actionTitle;
    }

    public void setCustomCookies(String baseUrl, Set<RalderelCookie> cookies) {
        if (cookies == null) {
            return;
        }
        final CookieManager cookieManager = CookieManager.getInstance();
        for (RalderelCookie cookie : cookies) {
            cookieManager.setCookie(baseUrl, CookieUtils.INSTANCE.createCookieString(cookie, true));
        }
    }

    // endregion

    /**
     * Links inside the engagement server stay in the web view; others go to the external link
     * handler, which opens them or has them blocked with the alert texts.
     */
    private class ControllerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri uri = request.getUrl();
            final Uri base = Uri.parse(clientConfiguration.getRalderelBaseUrl());
            if (uri.toString().startsWith(clientConfiguration.getRalderelBaseUrl())
                    && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                    && base.getEncodedAuthority() != null && base.getEncodedAuthority().equalsIgnoreCase(uri.getEncodedAuthority())) {
                return false;
            }
            final RalderelExternalLinkHandler linkHandler = clientConfiguration.getExternalLinkHandler();
            if (linkHandler == null || linkHandler.decidePolicy(uri) == RalderelExternalLinkHandler.RalderelExternalLinkHandlingPolicy.OPEN) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    Logger.e(TAG, e.getMessage());
                }
            } else {
                final Activity activity = ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue();
                if (activity != null) {
                    new AlertDialog.Builder(activity)
                            .setTitle(blockedLinkAlertTitle)
                            .setMessage(blockedLinkAlertMessage)
                            .setPositiveButton(blockedLinkAlertActionTitle, null)
                            .show();
                }
            }
            return true;
        }
    }

    /**
     * Calls of native code into the page. A call with response waits, under a new call id, for
     * the page's answer through {@link JsToNativeHandler}.
     */
    public class NativeToJsHandler {

        public void callApiFunctionWithResponse(String module, String function, IDeviceApiSuccessCallback success, IDeviceApiErrorCallback error) {
            callFunction(module, function, new JSONArray(), success, error);
        }

        public void callApiFunctionWithResponse(String module, String function, String[] params, IDeviceApiSuccessCallback success, IDeviceApiErrorCallback error) {
            final JSONArray array = new JSONArray();
            for (String param : params) {
                array.put(param);
            }
            callFunction(module, function, array, success, error);
        }

        public void callApiFunctionWithBooleanParamsAndResponse(String module, String function, Boolean[] params, IDeviceApiSuccessCallback success, IDeviceApiErrorCallback error) {
            final JSONArray array = new JSONArray();
            for (Boolean param : params) {
                array.put(param);
            }
            callFunction(module, function, array, success, error);
        }

        public void emitApiEvent(String module, String event) {
            emit(module, event, JSONObject.NULL);
        }

        public void emitApiEvent(String module, String event, Object value) {
            emit(module, event, value);
        }

        public void emitApiEvent(String module, String event, boolean value) {
            emit(module, event, value);
        }

        public void emitApiEvent(String module, String event, int value) {
            emit(module, event, value);
        }

        public void emitApiEvent(String module, String event, float value) {
            emit(module, event, value);
        }

        public void sendResponseToJavascript(String callId) {
            respond(callId, null, null, JSONObject.NULL);
        }

        public void sendResponseToJavascript(String callId, Object data) {
            respond(callId, null, null, data);
        }

        public void sendExceptionAsResponseToJavascript(@Nullable String callId, WebViewApiException exception) {
            respond(callId, RalderelClientErrorType.EXECUTION.getErrorDescription(), exception.getMessage(), JSONObject.NULL);
        }

        private void callFunction(String module, String function, JSONArray params, IDeviceApiSuccessCallback success, IDeviceApiErrorCallback error) {
            final String callId = UUID.randomUUID().toString();
            synchronized (pendingCalls) {
                pendingCalls.put(callId, new Pair<>(success, error));
            }
            evaluate(JS_API + ".callFunction(" + JSONObject.quote(module) + "," + JSONObject.quote(function) + ","
                    + JSONObject.quote(callId) + "," + params + ")");
        }

        private void emit(String module, String event, Object value) {
            evaluate(JS_API + ".emitEvent(" + JSONObject.quote(module) + "," + JSONObject.quote(event) + "," + json(value) + ")");
        }

        private void respond(@Nullable String callId, @Nullable String errorType, @Nullable String message, Object payload) {
            evaluate(JS_API + ".response(" + json(callId) + "," + json(errorType) + "," + json(message) + "," + json(payload) + ")");
        }

        private String json(Object value) {
            if (value == null) {
                return "null";
            }
            if (value instanceof String) {
                return JSONObject.quote((String) value);
            }
            return value.toString();
        }

        private void evaluate(String script) {
            mainHandler.post(() -> {
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * Answers and events of the page, passed on by the core module's interface.
     */
    public class JsToNativeHandler {

        public void handleSuccessResponse(String callId, @Nullable JSONArray payload) throws WebViewApiInvalidResponseCallNoCallbackFound {
            take(callId).first.onSuccess(payload);
        }

        public void handleErrorResponse(String callId, RalderelClientErrorType errorType, String message, @Nullable String errorCode, @Nullable String errorData) throws WebViewApiInvalidResponseCallNoCallbackFound {
            take(callId).second.onError(errorType, message, errorCode, errorData);
        }

        /**
         * The event goes to the module that it names; the page gets an empty answer, or the
         * failure.
         */
        public <T> void handleEvent(String callId, EventDataStub<T> event) {
            final AbstractBaseModule module;
            synchronized (modules) {
                module = modules.get(event.module);
            }
            try {
                if (module == null) {
                    throw new WebViewApiUnknownEventException(event.name, event.module);
                }
                module.handleEvent(event.name, event.data);
                nativeToJsHandler.sendResponseToJavascript(callId);
            } catch (WebViewApiException e) {
                nativeToJsHandler.sendExceptionAsResponseToJavascript(callId, e);
            } catch (Exception e) {
                nativeToJsHandler.sendExceptionAsResponseToJavascript(callId, new WebViewApiException(e));
            }
        }

        @NonNull
        private Pair<IDeviceApiSuccessCallback, IDeviceApiErrorCallback> take(String callId) throws WebViewApiInvalidResponseCallNoCallbackFound {
            final Pair<IDeviceApiSuccessCallback, IDeviceApiErrorCallback> callbacks;
            synchronized (pendingCalls) {
                callbacks = pendingCalls.remove(callId);
                if (callbacks == null) {
                    throw new WebViewApiInvalidResponseCallNoCallbackFound(callId, new JSONArray(pendingCalls.keySet()));
                }
            }
            return callbacks;
        }
    }
}
