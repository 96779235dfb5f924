/*
 * Bridges native callers and the conversation web view in both directions. Outgoing requests go
 * through callApiFunctionWithResponse: opening a conversation or the overview, starting calls,
 * stopping or switching layers, accepting or declining, and visitor data. Each failure is mapped
 * from a generic client error type to that operation's own error enum before it reaches the
 * caller's callback. Incoming events arrive through handleEvent, which checks each payload's
 * shape, parses the JSON into model objects and routes the result to the event methods. Those
 * methods keep the shared state (the open conversation id, the latest layer list and the
 * participants subject) and forward changes to coreProvider or ApiObservable.
 */
package com.ralderel.sdk.core.internal.module.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;
import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;
import com.ralderel.sdk.core.errortype.StopLayerErrorType;
import com.ralderel.sdk.core.errortype.SwitchToLayerErrorType;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.conversation.model.ECustomActionStubType;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerState;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerType;
import com.ralderel.sdk.core.internal.module.conversation.model.LayerInfo;
import com.ralderel.sdk.core.internal.module.conversation.util.CustomActionInvocationParser;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.RalderelErrorMapper;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.ConversationParticipantInfo;
import com.ralderel.sdk.core.model.UiHideRequestModel;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.NativeReporter;

public class ConversationApiModule extends AbstractBaseModule implements IConversationApiModule, IConversationApiModule.IJsToNativeEventConversationApiModule {
    /**
     * Logger calls pass TAG as declared, while getModuleName does not read MODULE_NAME and looks
     * its name up through NativeReporter instead.
     */
    private static final String TAG = null;
    private static final String MODULE_NAME = null;

    /**
     * Latest layer list from the web view, replaced wholesale by onLayersChanged. The list stored
     * here is the instance that was passed in, not a copy.
     */
    private List<LayerInfo> layerInfos = new ArrayList<>();
    /**
     * Null until the web view reports an open conversation, and null again when it reports none;
     * only onOpenConversationChanged writes it.
     */
    private String openConversationId;

    /**
     * Keeps the last participant list and replays it to each new subscriber. It starts as an empty
     * list, so a subscriber that arrives before any participants event receives [] rather than
     * waiting.
     */
    private BehaviorSubject<List<ConversationParticipantInfo>> onParticipantsChanged$ = BehaviorSubject.createDefault(Collections.emptyList());

    // sets up the string constants of this class
    static {
        NativeReporter.a(ConversationApiModule.class, 641);
    }

    /**
     * The web view controller goes to AbstractBaseModule; coreProvider is a field inherited from
     * the base class and is later used for layer and custom action callbacks.
     */
    public ConversationApiModule(ICoreProvider coreProvider, WebViewController webViewController) {
        super(webViewController);
        this.coreProvider = coreProvider;
    }

    @Override
    protected void doRegisterFunctionHandlers(RalderelWebView webView) {
        // this module registers no function handlers
    }

    @NonNull
    @Override
    public String getModuleName() {
        return NativeReporter.a(52141);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Observable<List<ConversationParticipantInfo>> getPersonInfoList() {
         // Hands out the subject typed only as Observable, so callers subscribe while new values
         // come from participantsChanged.
         return (Observable<List<ConversationParticipantInfo>>) onParticipantsChanged$;
    }

    @Override
    public List<LayerInfo> getLayerInfos() {
        // Returns a fresh copy on every call, so callers can sort or edit it without touching the
        // list held here.
        return new ArrayList<>(layerInfos);
    }

    @Override
    public void startVideoCall(@NonNull String conversationId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<StartVideoCallErrorType> failedCallback) {
        // Sends the conversation id as the only argument. The result value is ignored and the
        // caller gets onSuccess(null). On failure only the error category is examined: EXECUTION
        // becomes UNEXPECTED_EXECUTION_ERROR and every other category, for example
        // INVALID_FUNCTION_ARGS, becomes FATAL_ERROR, while exceptionName and stack are dropped.
        callApiFunctionWithResponse(
                NativeReporter.a(52157), new String[]{conversationId},
                (result) -> successCallback.onSuccess(null),
                (errorType, message, exceptionName, stack) -> {
                    StartVideoCallErrorType mappedErrorType = errorType == RalderelClientErrorType.EXECUTION
                            ? StartVideoCallErrorType.UNEXPECTED_EXECUTION_ERROR
                            : StartVideoCallErrorType.FATAL_ERROR;
                    failedCallback.onFailed(mappedErrorType, message);
                });
    }

    @Override
    public void startAudioCall(@NonNull String conversationId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<StartAudioCallErrorType> failedCallback) {
        // Same argument handling and EXECUTION versus FATAL_ERROR split as startVideoCall, mapped
        // to StartAudioCallErrorType.
        callApiFunctionWithResponse(
                NativeReporter.a(52156), new String[]{conversationId},
                (result) -> successCallback.onSuccess(null),
                (errorType, message, exceptionName, stack) -> {
                    StartAudioCallErrorType mappedErrorType = errorType == RalderelClientErrorType.EXECUTION
                            ? StartAudioCallErrorType.UNEXPECTED_EXECUTION_ERROR
                            : StartAudioCallErrorType.FATAL_ERROR;
                    failedCallback.onFailed(mappedErrorType, message);
                });
    }

    @Override
    public void stopLayer(@NonNull String conversationId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<StopLayerErrorType> failedCallback) {
        // Same pattern as the call methods, mapped to StopLayerErrorType.
        callApiFunctionWithResponse(
                NativeReporter.a(52158), new String[]{conversationId},
                (result) -> successCallback.onSuccess(null),
                (errorType, message, exceptionName, stack) -> {
                    StopLayerErrorType mappedErrorType = errorType == RalderelClientErrorType.EXECUTION
                            ? StopLayerErrorType.UNEXPECTED_EXECUTION_ERROR
                            : StopLayerErrorType.FATAL_ERROR;
                    failedCallback.onFailed(mappedErrorType, message);
                });
    }

    @Override
    public void switchToLayer(@NonNull String conversationId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<SwitchToLayerErrorType> failedCallback) {
        // Same pattern as the call methods, mapped to SwitchToLayerErrorType.
        callApiFunctionWithResponse(
                NativeReporter.a(52159), new String[]{conversationId},
                (result) -> successCallback.onSuccess(null),
                (errorType, message, exceptionName, stack) -> {
                    SwitchToLayerErrorType mappedErrorType = errorType == RalderelClientErrorType.EXECUTION
                            ? SwitchToLayerErrorType.UNEXPECTED_EXECUTION_ERROR
                            : SwitchToLayerErrorType.FATAL_ERROR;
                    failedCallback.onFailed(mappedErrorType, message);
                });
    }

    @Override
    public String getOpenConversationId() {
        return this.openConversationId;
    }

    @Override
    public void openConversation(@NonNull String conversationId, @NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<OpenConversationErrorType> failedCallback) {
        // Success does not set openConversationId; that field changes only when the web view sends
        // its open-conversation event.
        callApiFunctionWithResponse(NativeReporter.a(52153),
                new String[]{conversationId},
                (result) -> successCallback.onSuccess(null),
                (errorType, message, exceptionName, stack) -> {
                    OpenConversationErrorType mappedErrorType;

                    // Unlike the other requests, this one reads exceptionName. Only a
                    // NO_SUCH_CONVERSATION_EXCEPTION result is passed to the caller unchanged, and
                    // any other result falls back to the EXECUTION/FATAL split. Example: an
                    // exception mapped to NO_SUCH_CONVERSATION_EXCEPTION gives that type whatever
                    // errorType is, while any other exception with errorType EXECUTION gives
                    // UNEXPECTED_EXECUTION_ERROR.
                    OpenConversationErrorType specificErrorType = RalderelErrorMapper.mapExceptionToSpecificOpenConversationErrorType(exceptionName);

                    if (specificErrorType != OpenConversationErrorType.NO_SUCH_CONVERSATION_EXCEPTION) {
                        mappedErrorType = errorType == RalderelClientErrorType.EXECUTION
                                ? OpenConversationErrorType.UNEXPECTED_EXECUTION_ERROR
                                : OpenConversationErrorType.FATAL_ERROR;
                    } else {
                        mappedErrorType = specificErrorType;
                    }

                    failedCallback.onFailed(mappedErrorType, message);
                });
    }

    @Override
    public void openConversationOverview(@NonNull SuccessVoidCallback successCallback, @NonNull IConversationInteractionFailedCallback<OpenConversationOverviewErrorType> failedCallback) {
        // Takes no arguments, so it uses the overload without an argument array; failures follow
        // the same EXECUTION/FATAL split.
        callApiFunctionWithResponse(
                NativeReporter.a(52154),
                (resultExceptionVoid) -> successCallback.onSuccess(null),
                (errorType, message, exceptionName, stack) -> {
                    OpenConversationOverviewErrorType mappedErrorType = errorType == RalderelClientErrorType.EXECUTION
                            ? OpenConversationOverviewErrorType.UNEXPECTED_EXECUTION_ERROR
                            : OpenConversationOverviewErrorType.FATAL_ERROR;
                    failedCallback.onFailed(mappedErrorType, message);
                });
    }

    @Override
    public void acceptCall(@NonNull Boolean isAudioEnabled, @NonNull Boolean isVideoEnabled) {
        // Fire-and-forget: the result is discarded and a failure is only logged with its error
        // type and message, so the caller never learns the outcome. The two flags are sent as one
        // Boolean array in audio, video order.
        callApiFunctionWithResponse(
                NativeReporter.a(52139),
                new Boolean[]{isAudioEnabled, isVideoEnabled},
                (result) -> {
                },
                (errorType, message, exceptionName, stack) -> Logger.e(TAG, NativeReporter.a(52132), errorType.name(), NativeReporter.a(52131), message));
    }

    @Override
    public void declineCall() {
        // Like acceptCall, the result is ignored and failures are only logged.
        callApiFunctionWithResponse(NativeReporter.a(52140), (result) -> {
        }, (errorType, message, exceptionName, stack) -> Logger.e(TAG, NativeReporter.a(52134), errorType.name(), NativeReporter.a(52133), message));
    }

    @Override
    public void setVisitorData(@Nullable String visitorData) {
        // visitorData may be null and is then sent as a null array element. A failure is logged
        // together with the value that was being set.
        callApiFunctionWithResponse(NativeReporter.a(52155), new String[]{visitorData}, (result) -> {
        }, (errorType, message, exceptionName, stack) -> Logger.e(TAG, NativeReporter.a(52136), visitorData, NativeReporter.a(52135), errorType.name(), NativeReporter.a(52135), message));
    }

    @Override
    public void getVisitorData(SuccessCallback<String> callback) {
        // The callback always gets exactly one onSuccess call. It receives the result's string
        // form, or null when the result is null or the request fails, so a null cannot tell an
        // error apart from absent data.
        callApiFunctionWithResponse(NativeReporter.a(52142),
                (result) -> {
                    if (result != null) {
                        result.toString();
                    }
                    callback.onSuccess(result == null ? null : result.toString());
                },
                (errorType, message, exceptionName, stack) -> callback.onSuccess(null));
    }

    @Override
    public String[] getCapabilities() {
        // Reports no capabilities: an empty array rather than null.
        return new String[0];
    }

    @Override
    protected void onDestroy() {
    }

    @Override
    public void participantsChanged(List<ConversationParticipantInfo> participants) {
        // Replaces the value that later subscribers get replayed; the list is emitted as given,
        // not copied.
        onParticipantsChanged$.onNext(participants);
    }

    @Override
    public void onOpenConversationChanged(String newConversationId) {
        // Skips a repeat of the current id, so ApiObservable hears only real changes.
        // Objects.equals also covers null: moving from "a" to null stores and emits null, while
        // null followed by null emits nothing.
        if (Objects.equals(this.openConversationId, newConversationId)) {
            return;
        }

        this.openConversationId = newConversationId;
        ApiObservable.setOpenConversationId(openConversationId);
    }

    @Override
    public void onLayersChanged(List<LayerInfo> layerInfos) {
        //keep an up to date layerinfo dump on native hand as well
        this.layerInfos = layerInfos;
        // The list is stored before it is emitted, so a coreProvider listener that calls
        // getLayerInfos already sees the new layers.
        coreProvider.emitLayers(this.layerInfos);
    }

    @Override
    public void onRequestHideUi(RalderelUiHideRequestReason reason, String additionalInfo) {
        // Wraps the reason and the optional extra text into one model and publishes it globally;
        // no state on this module changes.
        ApiObservable.emitUiHideRequest(new UiHideRequestModel(reason, additionalInfo));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void handleEvent(String command, T payload) throws WebViewApiInvalidArgumentsException, WebViewApiUnknownEventException {
        Logger.w(TAG, NativeReporter.a(52143), command);

        final String moduleName = NativeReporter.a(52145);

        if (NativeReporter.a(52144).equals(command)) {
            // A null payload is accepted and means no conversation is open; any other value that
            // is not a String is rejected.
            if (payload != null && !(payload instanceof String)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

            onOpenConversationChanged((String) payload);
        } else if (NativeReporter.a(52146).equals(command)) {
            if (!(payload instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

            JSONArray payloadArray = (JSONArray) payload;

            List<LayerInfo> layerInfos;
            // A single malformed layer, such as one missing its id or a boolean flag, rejects the
            // whole array, so the previous layer list stays in place.
            try {
                layerInfos = convertToLayerInfos(payloadArray);
            } catch (JSONException e) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

            onLayersChanged(layerInfos);
        } else if (NativeReporter.a(52147).equals(command)) {
            if (!(payload instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

            JSONArray payloadArray = (JSONArray) payload;

            RalderelUiHideRequestReason reason;
            // Index 0 must hold a reason name. If the entry is missing or names no
            // RalderelUiHideRequestReason constant, it is logged and treated as OTHER, so the hide
            // request is still emitted.
            try {
                reason = RalderelUiHideRequestReason.valueOf(payloadArray.getString(0));
            } catch (JSONException | IllegalArgumentException e) {
                Logger.w(
                        TAG,
                        String.format(
                                NativeReporter.a(52148),
                                RalderelUiHideRequestReason.class.getSimpleName(),
                                RalderelUiHideRequestReason.OTHER.name()),
                        NativeReporter.a(52149),
                        payload);
                reason = RalderelUiHideRequestReason.OTHER;
            }

            // Index 1 holds optional extra text and is read with JsonUtils.optString, so it does
            // not throw when absent.
            onRequestHideUi(reason, JsonUtils.optString(payloadArray, 1));
        } else if (NativeReporter.a(52150).equals(command)) {
            if (!(payload instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

            JSONArray payloadArray = (JSONArray) payload;
            final JSONObject jsonObject;
            // Index 0 is not read; the participants are in the object at index 1, under a fixed
            // key. If the object or the array is missing, the event is rejected and the subject
            // keeps its previous list.
            try {
                jsonObject = payloadArray.getJSONObject(1);
                final JSONArray jsonArray = jsonObject.getJSONArray(NativeReporter.a(52151));
                final List<ConversationParticipantInfo> participantsList = JsonUtils.convertToParticipantList(jsonArray);

                participantsChanged(participantsList);
            } catch (JSONException e) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }
        } else if (NativeReporter.a(52152).equals(command)) {
            if (!(payload instanceof JSONArray)) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

            // Index 0 is the stub type name and index 1 its payload object. JSON shape problems
            // throw here, while an unknown stub type is reported inside onCustomActionReceived
            // instead.
            try {
                final String stubType = ((JSONArray) payload).getString(0);
                final JSONObject eventPayload = ((JSONArray) payload).getJSONObject(1);
                onCustomActionReceived(stubType, eventPayload);
            } catch (JSONException e) {
                throw new WebViewApiInvalidArgumentsException(moduleName, command, payload);
            }

        } else {
            throw new WebViewApiUnknownEventException(moduleName, command);
        }
    }

    /**
     * Builds one LayerInfo per array element, keeping their order; an empty array yields an empty
     * list. The id and the three booleans are required, so a missing one throws JSONException.
     * type and state fall back to UNKNOWN and INITIAL with a warning, and the owner id is
     * optional. Example: an element with an unrecognised type string and no state becomes a layer
     * of type UNKNOWN in state INITIAL.
     */
    private static List<LayerInfo> convertToLayerInfos(JSONArray payloadArray) throws JSONException {
        final String payloadDescription = NativeReporter.a(52120);
        final String command = NativeReporter.a(52121);

        final List<LayerInfo> result = new ArrayList<>();
        for (int i = 0; i < payloadArray.length(); i++) {
            JSONObject singleLayerValue = payloadArray.getJSONObject(i);

            // assuming it is always available
            String id = singleLayerValue.getString(NativeReporter.a(52122));

            // optionally available
            ELayerType type;
            try {
                type = ELayerType.valueOf(singleLayerValue.getString(NativeReporter.a(52123)));
            } catch (JSONException | IllegalArgumentException e) {
                Logger.w(TAG, NativeReporter.a(52124), command, ELayerType.UNKNOWN.name(), payloadDescription, singleLayerValue);
                type = ELayerType.UNKNOWN;
            }

            ELayerState state;
            try {
                state = ELayerState.valueOf(singleLayerValue.getString(NativeReporter.a(52125)));
            } catch (JSONException | IllegalArgumentException e) {
                Logger.w(TAG, NativeReporter.a(52126), command, ELayerState.INITIAL.name(), payloadDescription, singleLayerValue);
                state = ELayerState.INITIAL;
            }

            String layerOwnerPersonId = JsonUtils.optString(singleLayerValue, NativeReporter.a(52127));

            boolean isDisplayed = singleLayerValue.getBoolean(NativeReporter.a(52128));
            boolean isMyLayer = singleLayerValue.getBoolean(NativeReporter.a(52129));
            boolean isSwitchAllowed = singleLayerValue.getBoolean(NativeReporter.a(52130));

            result.add(new LayerInfo(id, type, state, layerOwnerPersonId, isDisplayed, isMyLayer, isSwitchAllowed));
        }
        return result;
    }

    private void onCustomActionReceived(String stubType, JSONObject eventPayload) {
        // Failures here are not thrown back to the web view. An unknown stub name
        // (IllegalArgumentException from valueOf), or a payload that Gson or the parser rejects,
        // is published on ApiObservable.onError as INVALID_FUNCTION_ARGS. The error carries the
        // exception's simple name, and the stub type is appended to its message.
        try {
            coreProvider.onCustomActionInvoked(CustomActionInvocationParser.INSTANCE.parse(ECustomActionStubType.valueOf(stubType), eventPayload));
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            ApiObservable.onError().onNext(new ErrorData(RalderelClientErrorType.INVALID_FUNCTION_ARGS, NativeReporter.a(52138), e.getClass().getSimpleName(),  NativeReporter.a(52137) + stubType));
        }
    }
}
