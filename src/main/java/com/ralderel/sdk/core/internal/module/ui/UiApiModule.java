/*
 * Links the web view's UI API to native state. The constructor subscribes to client state changes
 * and to the main view's visibility and forwards visibility as events to the web side. Incoming
 * events pass through handleEvent, which either updates the call-UI-open subject or turns a hide
 * request into onRequestHideUi. Outgoing functions go through callApiFunctionWithResponse, and on
 * error they only log. onDestroy disposes both subscriptions and completes the subject, so the
 * module is unusable afterwards.
 */
package com.ralderel.sdk.core.internal.module.ui;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor;
import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONArray;
import org.json.JSONException;

import strings.E;

public class UiApiModule extends AbstractBaseModule implements IUiApiModule, IUiApiModule.IJsToNativeEventApiModule {

    private static final String TAG = null;

    private static final String MODULE_NAME = null;

    static {
        E.a(UiApiModule.class, 341);
    }

    /**
     * Starts at false, so isCallUiOpenValue has a value before the web side has reported anything.
     */
    private final BehaviorSubject<Boolean> callUiOpen$ = BehaviorSubject.createDefault(false);
    private final CompositeDisposable resources = new CompositeDisposable();

    public UiApiModule(ICoreProvider coreProvider, WebViewController webViewController) {
        super(webViewController);

        this.coreProvider = coreProvider;

        resources.add(coreProvider.onApiStateChanged()
                .doOnError(e -> Logger.e(TAG, E.a(30308) + e.getMessage()))
                .subscribe(state -> {
                    // Visibility is sent again once the client reaches READY. The visibility
                    // stream below suppresses repeats, so without this the web side could miss a
                    // state that was set before it was ready.
                    if (state.getNewState() == ERalderelClientState.READY && coreProvider.getMainView().getIsUiVisibleValue()) {
                        emitVisibilityChanged(true);
                    }
                }));
        // Only real changes are forwarded; for example, visible values true, true, false emit true
        // and then false.
        resources.add(coreProvider.getMainView().isUiVisible().distinctUntilChanged()
                .doOnError(e -> Logger.e(TAG, E.a(30309) + e.getMessage()))
                .subscribe(this::emitVisibilityChanged));
    }

    @Override
    protected void doRegisterFunctionHandlers(RalderelWebView view) {
        // no-op
    }

    @Override
    public void emitCallUiOpen(boolean isCallUiOpen) {
        callUiOpen$.onNext(isCallUiOpen);
    }

    @Override
    public void emitVisibilityChanged(boolean visible) {
        emitApiEvent(E.a(30312), visible);
    }

    @Override
    public String[] getCapabilities() {
        // Declares no capabilities.
        return new String[0];
    }

    @Override
    public String getModuleName() {
        return E.a(30313);
    }

    @Override
    public <T> void handleEvent(String name, T value) throws WebViewApiInvalidArgumentsException, WebViewApiUnknownEventException {
        if (E.a(30314).equals(name)) {
            // A payload that is not a Boolean is rejected with an invalid-arguments exception
            // rather than converted.
            if (value instanceof Boolean) {
                this.emitCallUiOpen((Boolean) value);
            } else {
                throw new WebViewApiInvalidArgumentsException(E.a(30315), name, value);
            }
        } else if (E.a(30316).equals(name)) {
            if (!(value instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(E.a(30315), name, value);
            }
            RalderelUiHideRequestReason reason;
            // The hide-request payload is a JSON array whose element 0 names a reason constant and
            // whose element 1 carries optional details. A missing element 0 or an unknown name
            // logs a warning and falls back to OTHER; for example, ["FOO"] gives reason OTHER.
            try {
                reason = RalderelUiHideRequestReason.valueOf(((JSONArray) value).getString(0));
            } catch (JSONException | IllegalArgumentException e) {
                Logger.w(TAG, String.format(E.a(30317), RalderelUiHideRequestReason.class.getSimpleName(), RalderelUiHideRequestReason.OTHER.name()), E.a(30318), value);
                reason = RalderelUiHideRequestReason.OTHER;
            }
            String reasonDetails = JsonUtils.optString((JSONArray) value, 1);
            this.onRequestHideUi(reason, reasonDetails);
        } else {
            // Any other event name is rejected with an unknown-event exception.
            throw new WebViewApiUnknownEventException(E.a(30315), name);
        }
    }

    @Override
    public boolean isCallUiOpenValue() {
        return callUiOpen$.getValue();
    }

    @Override
    public Observable<Boolean> isCallUiOpen() {
        return callUiOpen$;
    }

    @Override
    public void isCallUiOpen(@NonNull SuccessCallback<Boolean> callback) {
        // Element 0 of the response is read as a boolean and defaults to false when absent. The
        // error path only logs, so on failure the caller's callback is never invoked.
        WebViewController.IDeviceApiSuccessCallback successCallback = response -> callback.onSuccess(response.optBoolean(0, false));

        WebViewController.IDeviceApiErrorCallback errorCallback = (type, description, url, line) -> {
            Logger.e(TAG, E.a(30306), new Object[]{E.a(30304), type, E.a(30305), description});
        };
        callApiFunctionWithResponse(E.a(30319), successCallback, errorCallback);
    }

    @Override
    public void minimizeCallUi() {
        WebViewController.IDeviceApiSuccessCallback successCallback = response -> {
            // No-Op on success
        };

        WebViewController.IDeviceApiErrorCallback errorCallback = (type, description, url, line) -> {
            Logger.e(TAG, E.a(30307), new Object[0]);
        };

        callApiFunctionWithResponse(E.a(30320), successCallback, errorCallback);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops the constructor's subscriptions from emitting into a module being
        // torn down. Completing the subject then ends every stream handed out by isCallUiOpen.
        resources.dispose();
        callUiOpen$.onComplete();
    }

    @Override
    public void onRequestHideUi(RalderelUiHideRequestReason requestReason, String details) {
        // While a modal view is showing, a hide request closes it unless an interceptor is set and
        // returns USE_CUSTOM_HANDLER, in which case the request ends here. With no modal view, the
        // request is published through ApiObservable with its reason and details.
        if (coreProvider.getModalViewStateHandler().isModalViewVisibleValue()) {
            if (coreProvider.getModalViewStateHandler().onCollapseClickIntercept() != null && coreProvider.getModalViewStateHandler().onCollapseClickIntercept().onIndicatorButtonClick() == IndicatorButtonClickInterceptor.ClickInterceptorResult.USE_CUSTOM_HANDLER) {
                return;
            }
            coreProvider.getModalViewStateHandler().dismissModalView();
        } else {
            ApiObservable.emitUiHideRequest(new UiHideRequestModel(requestReason, details));
        }
    }

    @Override
    public void setModalMode(Boolean modalMode) {
        WebViewController.IDeviceApiSuccessCallback successCallback = response -> {
            // No-Op on success
        };

        WebViewController.IDeviceApiErrorCallback errorCallback = (type, description, url, line) -> {
            Logger.e(TAG, E.a(30311), new Object[]{E.a(30310), modalMode});
        };
        // The flag is sent as a one-element argument array. Success is ignored, and failure only
        // logs the value that was attempted.
        callApiFunctionWithResponse(E.a(30321), new Boolean[]{modalMode}, successCallback, errorCallback);
    }
}
