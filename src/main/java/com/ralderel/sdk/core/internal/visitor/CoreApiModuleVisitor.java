/*
 * Adapts the core WebView API module for the visitor side. Native calls go to JavaScript through
 * callApiFunctionWithResponse, with a success lambda and an error lambda that turn the JSON reply
 * or client error into the caller's callback types. Events and calls coming from JavaScript arrive
 * through handleEvent and through the inner object registered on the web view. Agent availability
 * lives in a BehaviorSubject: JavaScript events write it and observers read it. A stored
 * conversation interceptor may rewrite the topic and recipient of a new conversation before the
 * reply goes back to JavaScript.
 */
package com.ralderel.sdk.core.internal.visitor;

import android.app.Application;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ralderel.sdk.core.callback.GetPersonInfoAsyncErrorCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.errortype.InitConversationErrorType;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.errortype.RalderelJoinConversationErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.internal.IRalderelJoinConversationErrorCallback;
import com.ralderel.sdk.core.internal.model.NewConversationInterceptorResultStub;
import com.ralderel.sdk.core.internal.model.NewConversationRecipientStub;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.RalderelErrorMapper;
import com.ralderel.sdk.core.internal.visitor.model.EInitialEngagementType;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.visitor.ConversationInterceptorWithRecipient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.json.JSONArray;
import org.json.JSONException;

import strings.E;

public class CoreApiModuleVisitor extends CoreApiModule implements ICoreApiModuleVisitor, ICoreApiModuleVisitor.IJsToNativeEventApiModule {

    private static final String NULL_STRING = null;
    private static final String TAG = null;

    /**
     * Null until setConversationInterceptor is called. While null, onNewConversation sends the
     * parsed topic and recipient back to JavaScript unchanged.
     */
    private ConversationInterceptorWithRecipient conversationInterceptor;
    /**
     * Starts at false, so a subscriber gets false at once until a JavaScript event reports
     * otherwise; later subscribers replay the latest value.
     */
    private final BehaviorSubject<Boolean> agentAvailable$ = BehaviorSubject.createDefault(false);

    // Fills the static string fields when the class is loaded
    static {
        E.a(CoreApiModuleVisitor.class, 640);
    }

    public CoreApiModuleVisitor(
            ICoreProvider coreProvider,
            WebViewController webViewController,
            Application application,
            RalderelPreferencesStorage ralderelPreferencesStorage,
            IConfigurableModule[] configurableModules,
            String[] requiredApiModules) {
        super(coreProvider, webViewController, application, ralderelPreferencesStorage, configurableModules, requiredApiModules);
    }

    @Override
    public void isAgentAvailable(boolean isAgentAvailable) {
        // Called from handleEvent with the Boolean payload of the availability event.
        agentAvailable$.onNext(isAgentAvailable);
    }

    @Override
    public Observable<Boolean> isAgentAvailable() {
        return agentAvailable$;
    }

    @Override
    public void doRegisterFunctionHandlers(RalderelWebView app) {
        // Exposes the inner object's @JavascriptInterface methods to page scripts under this
        // module's name, so JavaScript can call onNewConversation.
        app.addJavascriptInterface(new JsToNativeFunctionApiModuleVisitor(), getModuleName());
    }

    @Override
    public void setNativeUiVisibility(boolean nativeUiVisible) {
        ApiObservable.setNativeUiVisibility(nativeUiVisible);
    }

    @Override
    public void isAgentAvailable(@NonNull SuccessCallback<Boolean> success) {
        // Reads the first reply element as a boolean; a missing or unconvertible element gives
        // false.
        WebViewController.IDeviceApiSuccessCallback deviceApiSuccessCallback = parameters -> success.onSuccess(parameters.optBoolean(0, false));

        // A failure is logged but never passed to the caller, so success is simply not called.
        WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorDetail, errorFullOutput) -> {
            Logger.e(TAG, E.a(10252), E.a(10250), errorType, E.a(10251), errorMessage);
        };

        callApiFunctionWithResponse(E.a(10272), deviceApiSuccessCallback, errorCallback);
    }

    @Override
    public void activateVisitorSession(@NonNull SuccessCallback<Boolean> success, @NonNull GetPersonInfoAsyncErrorCallback error) {
        // The reply content is ignored and any successful reply reports true.
        WebViewController.IDeviceApiSuccessCallback deviceApiSuccessCallback = parameters -> success.onSuccess(true);

        // Only the error type and message reach the caller; the detail and full output are logged
        // nowhere and dropped.
        WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorDetail, errorFullOutput) -> {
            Logger.e(TAG, E.a(10248), E.a(10246), errorType, E.a(10247), errorMessage);
            error.onError(errorType, errorMessage);
        };

        callApiFunctionWithResponse(E.a(10268), deviceApiSuccessCallback, errorCallback);
    }

    @Override
    public void joinConversation(@NonNull String targetId, @NonNull SuccessCallback<String> success, @NonNull IRalderelJoinConversationErrorCallback error) {
        // The first reply element, as read by JsonUtils.optString, is handed to the caller.
        WebViewController.IDeviceApiSuccessCallback deviceApiSuccessCallback = parameters -> success.onSuccess(JsonUtils.optString(parameters, 0));

        WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorDetail, errorFullOutput) -> {
            // With a detail, the mapper picks a join-specific error type and the full output is
            // appended to the message. Without one, the caller gets UNDEFINED and the bare
            // message.
            if (errorDetail != null) {
                RalderelJoinConversationErrorType errorType2 = RalderelErrorMapper.mapExceptionToSpecificJoinConversationErrorType(errorDetail);
                error.failedToJoinConversation(errorType2, errorMessage + E.a(10257) + errorFullOutput);
                Logger.e(TAG, E.a(10256), E.a(10260), errorType2.getErrorDescription(), E.a(10258), errorMessage, E.a(10259), errorFullOutput);

            } else {
                error.failedToJoinConversation(RalderelJoinConversationErrorType.UNDEFINED, errorMessage);
                Logger.e(TAG, E.a(10256), E.a(10262), errorType.getErrorDescription(), E.a(10261), errorMessage);
            }
        };

        // targetId is the only argument passed to the JavaScript function.
        callApiFunctionWithResponse(E.a(10274), new String[]{targetId}, deviceApiSuccessCallback, errorCallback);
    }

    @Override
    public void joinConversation(@NonNull String targetId, @NonNull SuccessCallback<String> success,
                                 @NonNull IRalderelApiErrorCallback<InitConversationErrorType> error) {
        WebViewController.IDeviceApiSuccessCallback deviceApiSuccessCallback = parameters -> success.onSuccess(JsonUtils.optString(parameters, 0));

        WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorDetail, errorFullOutput) -> {
            // EXECUTION maps to UNEXPECTED_EXECUTION_ERROR and every other client error type maps
            // to FATAL_ERROR. Detail and full output are forwarded as they are.
            error.onError(errorType == RalderelClientErrorType.EXECUTION ?
                            InitConversationErrorType.UNEXPECTED_EXECUTION_ERROR
                            :
                            InitConversationErrorType.FATAL_ERROR,
                    errorMessage, errorDetail, errorFullOutput);
            Logger.e(TAG, E.a(10255), E.a(10254), errorType.getErrorDescription(), E.a(10253), errorMessage);
        };

        // Uses a different function constant from the other joinConversation overload, with the
        // same single targetId argument.
        callApiFunctionWithResponse(E.a(10273), new String[]{targetId}, deviceApiSuccessCallback, errorCallback);
    }

    @Override
    public void startConversation(@NonNull EInitialEngagementType initialEngagementType, @Nullable String subject,
                                  @Nullable NewConversationRecipientStub recipient, @NonNull SuccessCallback<String> success,
                                  @NonNull IRalderelApiErrorCallback<InitConversationErrorType> error) {
        WebViewController.IDeviceApiSuccessCallback deviceApiSuccessCallback = parameters -> {
            String response;
            // getString throws when the first element is missing or null. In that case the reply
            // is logged and neither success nor error is called.
            try {
                response = parameters.getString(0);
            } catch (JSONException e) {
                Logger.e(TAG, E.a(10264), E.a(10263), parameters);
                return;
            }
            success.onSuccess(response);
        };

        WebViewController.IDeviceApiErrorCallback errorCallback = (errorType, errorMessage, errorDetail, errorFullOutput) -> {
            error.onError(errorType == RalderelClientErrorType.EXECUTION ?
                            InitConversationErrorType.UNEXPECTED_EXECUTION_ERROR
                            :
                            InitConversationErrorType.FATAL_ERROR,
                    errorMessage, errorDetail, errorFullOutput);
            Logger.e(TAG, E.a(10267), E.a(10266), errorType.getErrorDescription(), E.a(10265), errorMessage);
        };

        Gson gson = new Gson();
        // A null recipient serializes to the JSON literal null, so the third argument is never a
        // Java null.
        String jsonRecipient = gson.toJson(recipient);


        // The arguments go in order: the engagement type's enum name, the subject (which may be
        // null), then the recipient JSON.
        callApiFunctionWithResponse(E.a(10275), new String[]{initialEngagementType.name(), subject, jsonRecipient}, deviceApiSuccessCallback, errorCallback);
    }

    @Override
    public Single<PersonInfo> getPersonInfoAsync() {
        // Emits the cached person at once when one exists. Otherwise it activates the visitor
        // session first, then waits for a person from onPersonChanged.
        return Single.create(emitter -> {
            final PersonInfo personInfo = super.getPersonInfo();
            if (personInfo != null) {
                emitter.onSuccess(personInfo);
            } else {
                // An activation error becomes an IllegalStateException whose message joins the
                // error type and message.
                activateVisitorSession(result -> {
                    if (!emitter.isDisposed()) {
                        // The subscription is attached to the emitter, so disposing the Single
                        // also cancels it. Only the first person observed, delivered on the main
                        // thread, completes the Single; later ones are ignored by the emitter.
                        emitter.setDisposable(coreProvider.onPersonChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(emitter::onSuccess));
                    }
                }, (errorType, errorMessage) -> emitter.onError(new IllegalStateException(errorType + E.a(10249) + errorMessage)));
            }
        });
    }

    @Override
    public <T> void handleEvent(String eventName, T object) throws WebViewApiInvalidArgumentException, WebViewApiInvalidArgumentsException, WebViewApiUnknownEventException, JSONException {
        // The availability event needs a Boolean payload; any other payload throws an
        // invalid-arguments exception.
        if (E.a(10269).equals(eventName)) {
            if (object instanceof Boolean) {
                isAgentAvailable((boolean) object);
            } else {
                throw new WebViewApiInvalidArgumentsException(E.a(10270), eventName, object);
            }
        } else if (E.a(10271).equals(eventName)) {
            // The native UI event needs a JSONArray whose first element is not null. If that
            // element is not a boolean or boolean string, optBoolean falls back to true.
            if (object instanceof JSONArray && ((JSONArray) object).length() >= 1 && !((JSONArray) object).isNull(0)) {
                boolean nativeUiVisible = ((JSONArray) object).optBoolean(0, true);
                setNativeUiVisibility(nativeUiVisible);
            } else {
                throw new WebViewApiInvalidArgumentsException(E.a(10270), eventName, object);
            }
        } else {
            // Event names not matched here are handed to the base module.
            super.handleEvent(eventName, object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setConversationInterceptor(ConversationInterceptorWithRecipient conversationInterceptor) {
        // Replaces any earlier interceptor; passing null restores the pass-through reply.
        this.conversationInterceptor = conversationInterceptor;
    }

    /**
     * A non-static inner class, so it reads the outer module's interceptor and sends replies
     * through the outer module.
     */
    public class JsToNativeFunctionApiModuleVisitor extends JsToNativeFunctionApiModule implements IJsToNativeFunctionApiModuleVisitor {
        @JavascriptInterface
        @Override
        public void onNewConversation(String callbackId, String type, String topic, String recipient) {
            // A topic or recipient that equals the E.a(10233) value, ignoring case, becomes null.
            // Any other recipient string is parsed as JSON.
            String newTopic = topic.equalsIgnoreCase(E.a(10233)) ? null : topic;
            ConversationRecipient newRecipient = recipient.equalsIgnoreCase(E.a(10233)) ? null : JsonUtils.parseConversationRecipient(recipient);
            if (conversationInterceptor == null) {
                // The reply is matched to the JavaScript request by callbackId, and the recipient
                // is converted to its stub form before serialization.
                CoreApiModuleVisitor.this.sendResponseToJavascript(callbackId, new Gson().toJson(new NewConversationInterceptorResultStub(newTopic, newRecipient != null ? NewConversationRecipientStub.from(newRecipient) : null)));
            } else {
                // ConversationType.valueOf throws IllegalArgumentException for a name that is not
                // a constant. The interceptor answers through the lambda, which may run later, and
                // the lambda replies under the same callbackId.
                conversationInterceptor.onNewConversation(ConversationType.valueOf(type), newTopic, newRecipient, (replyTopic, replyRecipient) -> {
                    CoreApiModuleVisitor.this.sendResponseToJavascript(callbackId, new Gson().toJson(new NewConversationInterceptorResultStub(replyTopic, replyRecipient != null ? NewConversationRecipientStub.from(replyRecipient) : null)));
                });
            }
        }
    }

    protected interface IJsToNativeFunctionApiModuleVisitor {
        void onNewConversation(String callbackId, String type, String topic, String recipient);
    }

}
