/*
 * Keeps one Conversation object per conversation id and tracks which one is open, using a
 * BehaviorSubject that starts empty. getOrCreateConversation subscribes to each new conversation's
 * request streams: open, close, audio call, video call, co-browsing start and stop, and call UI
 * close. The call and co-browsing streams pass through a checkCan* gate and then go to the
 * conversation API module, which reports back through success and failure callbacks. Subscriptions
 * tied to conversations are held in conversationResources, which clearOpenConversation empties.
 * The constructor's co-browsing subscription is held in globalResources, which only destroy
 * disposes.
 */
package com.ralderel.sdk.core.internal.conversation;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.errortype.MobileCoBrowsingErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationErrorType;
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType;
import com.ralderel.sdk.core.errortype.StartAudioCallErrorType;
import com.ralderel.sdk.core.errortype.StartVideoCallErrorType;
import com.ralderel.sdk.core.errortype.StopLayerErrorType;
import com.ralderel.sdk.core.errortype.SwitchToLayerErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge;
import com.ralderel.sdk.core.internal.bridge.MobileCoBrowsingModuleBridge;
import com.ralderel.sdk.core.internal.module.conversation.IConversationInteractionFailedCallback;
import com.ralderel.sdk.core.internal.module.conversation.model.ELayerType;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.OptionalHelper;
import com.ralderel.sdk.core.ui.RalderelAnimationData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import strings.NativeReporter;

public class ConversationController implements IConversationController {
    private final static String TAG = null;

    /**
     * Conversations keyed by id. getOrCreateConversation, clearOpenConversation, destroy and the
     * openConversation success path touch it while holding the instance lock.
     */
    protected Map<String, Conversation> conversations = new HashMap<>();
    /**
     * Holds the open conversation, or Optional.empty() when none is open. Because it is a
     * BehaviorSubject, it always has a current value that getValue() reads, and new subscribers
     * get that value right away.
     */
    protected BehaviorSubject<Optional<RalderelConversation>> openConversation$ = BehaviorSubject.createDefault(Optional.empty());
    /**
     * Carries animation data for the modal-display requests raised by conversations. A
     * PublishSubject only passes on emissions made after a subscriber attaches.
     */
    protected PublishSubject<Optional<RalderelAnimationData>> onRequestModalVisibility = PublishSubject.create();

    /**
     * Subscriptions made for individual conversations. clear() in clearOpenConversation disposes
     * them and leaves the container usable. dispose() in destroy makes it dispose anything added
     * afterwards straight away.
     */
    protected final CompositeDisposable conversationResources = new CompositeDisposable();
    /**
     * Holds only the constructor's co-browsing subscription, so it outlives clearOpenConversation
     * and ends only in destroy.
     */
    protected final CompositeDisposable globalResources = new CompositeDisposable();

    private final ICoreProvider coreProvider;
    /**
     * An empty Optional means the call module is not registered; the call gates then report
     * CALL_MODULE_NOT_REGISTERED.
     */
    private final Optional<CallModuleBridge> callModuleBridge;
    private final Optional<MobileCoBrowsingModuleBridge> coBrowsingModuleBridge;

    static {
        NativeReporter.a(ConversationController.class, 1407);
    }

    public ConversationController(ICoreProvider coreProvider,
                                  Optional<CallModuleBridge> callModuleBridge,
                                  Optional<MobileCoBrowsingModuleBridge> coBrowsingModuleBridge) {
        this.coreProvider = coreProvider;
        this.callModuleBridge = callModuleBridge;
        this.coBrowsingModuleBridge = coBrowsingModuleBridge;

        // When the co-browsing bridge exists, each change in its active flag is forwarded to the
        // open conversation. While no conversation is open the filter drops the value. Errors are
        // logged in doOnError, and the error consumer then absorbs them so the stream does not
        // crash.
        coBrowsingModuleBridge.ifPresent(mobileCoBrowsingModuleBridge -> globalResources.add(mobileCoBrowsingModuleBridge.isMobileCoBrowsingActive()
                .doOnError(e -> Logger.e(TAG, NativeReporter.a(19976), NativeReporter.a(19975), e.getMessage()))
                .filter(active -> openConversation$.getValue().isPresent())
                .subscribe(active -> ((Conversation) getOpenConversationValue()).emitMobileCoBrowsingActive(active), e -> e.getMessage())));
    }

    @Override
    public void addResource(Disposable disposable) {
        // Anything added here is disposed together with the per-conversation subscriptions on
        // clearOpenConversation or destroy.
        conversationResources.add(disposable);
    }

    @Override
    public boolean checkCanStartAudioCallRequest(ConversationRequests.StartAudioCallRequest request) {
        if (coreProvider.isDeInitialized()) {
            if (request.startAudioCallExceptionCallback != null) {
                request.startAudioCallExceptionCallback.onFailedToStartAudioCall(
                        StartAudioCallErrorType.RALDEREL_CLIENT_NOT_INITIALIZED,
                        NativeReporter.a(19980));
            }
            return false;
        }
        if (!callModuleBridge.isPresent()) {
            if (request.startAudioCallExceptionCallback != null) {
                request.startAudioCallExceptionCallback.onFailedToStartAudioCall(
                        StartAudioCallErrorType.CALL_MODULE_NOT_REGISTERED,
                        NativeReporter.a(19981));
            }
            return false;
        }
        // This branch reports through onUiWasNeverShown instead of an error type.
        if (coreProvider.wasUiNeverShown()) {
            Logger.e(TAG, NativeReporter.a(19982));
            if (request.startAudioCallExceptionCallback != null) {
                request.startAudioCallExceptionCallback.onUiWasNeverShown();
            }
            return false;
        }
        // This is safe only after the isPresent check above, because get() on an empty Optional
        // would throw.
        if (callModuleBridge.get().isCallActiveValue()) {
            if (request.startAudioCallExceptionCallback != null) {
                request.startAudioCallExceptionCallback.onFailedToStartAudioCall(
                        StartAudioCallErrorType.CALL_ALREADY_ACTIVE,
                        NativeReporter.a(19983));
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean checkCanStartMobileCoBrowsingRequest(ConversationRequests.StartMobileCoBrowsingRequest request) {
        if (coreProvider.isDeInitialized()) {
            if (request.mobileCoBrowsingExceptionCallback != null) {
                request.mobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.RALDEREL_CLIENT_NOT_INITIALIZED, NativeReporter.a(19984));
            }
            return false;
        }
        if (!coBrowsingModuleBridge.isPresent()) {
            if (request.mobileCoBrowsingExceptionCallback != null) {
                request.mobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.CO_BROWSING_NOT_REGISTERED, NativeReporter.a(19985));
            }
            return false;
        }
        if (coBrowsingModuleBridge.get().isMobileCoBrowsingActiveValue()) {
            if (request.mobileCoBrowsingExceptionCallback != null) {
                request.mobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.CO_BROWSING_NOT_ACTIVE, NativeReporter.a(19986));
            }
            return false;
        }
        // A null result from the lookup means no MOBILE_COBROWSING layer owned by us is activating
        // or active.
        if (getMobileCoBrowsingLayerId() == null) {
            if (request.mobileCoBrowsingExceptionCallback != null) {
                request.mobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.CO_BROWSING_NOT_CONFIGURED, NativeReporter.a(19987));
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean checkCanStartVideoCallRequest(ConversationRequests.StartVideoCallRequest request) {
        if (coreProvider.isDeInitialized()) {
            if (request.startVideoCallExceptionCallback != null) {
                request.startVideoCallExceptionCallback.onFailedToStartVideoCall(
                        StartVideoCallErrorType.RALDEREL_CLIENT_NOT_INITIALIZED,
                        NativeReporter.a(19988));
            }
            return false;
        }
        if (!callModuleBridge.isPresent()) {
            if (request.startVideoCallExceptionCallback != null) {
                request.startVideoCallExceptionCallback.onFailedToStartVideoCall(
                        StartVideoCallErrorType.CALL_MODULE_NOT_REGISTERED,
                        NativeReporter.a(19989));
            }
            return false;
        }
        if (coreProvider.wasUiNeverShown()) {
            Logger.e(TAG, NativeReporter.a(19990));
            if (request.startVideoCallExceptionCallback != null) {
                request.startVideoCallExceptionCallback.onUiWasNeverShown();
            }
            return false;
        }
        if (callModuleBridge.get().isCallActiveValue()) {
            if (request.startVideoCallExceptionCallback != null) {
                request.startVideoCallExceptionCallback.onFailedToStartVideoCall(
                        StartVideoCallErrorType.CALL_ALREADY_ACTIVE,
                        NativeReporter.a(19991));
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean checkCanStopMobileCoBrowsingRequest(ConversationRequests.StopMobileCoBrowsingRequest request) {
        if (coreProvider.isDeInitialized()) {
            if (request.stopMobileCoBrowsingExceptionCallback != null) {
                request.stopMobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.RALDEREL_CLIENT_NOT_INITIALIZED, NativeReporter.a(19992));
            }
            return false;
        }
        if (!coBrowsingModuleBridge.isPresent()) {
            if (request.stopMobileCoBrowsingExceptionCallback != null) {
                request.stopMobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.CO_BROWSING_NOT_REGISTERED, NativeReporter.a(19993));
            }
            return false;
        }
        if (!coBrowsingModuleBridge.get().isMobileCoBrowsingActiveValue()) {
            OptionalHelper.callIfPresent(request.success, null);
            return false;
        }
        if (getMobileCoBrowsingLayerId() == null) {
            if (request.stopMobileCoBrowsingExceptionCallback != null) {
                request.stopMobileCoBrowsingExceptionCallback.actionExecutionFailed(
                        MobileCoBrowsingErrorType.CO_BROWSING_NOT_CONFIGURED, NativeReporter.a(19994));
            }
            return false;
        }

        return true;
    }

    @Override
    public void clearOpenConversation() {
        // Subscriptions are cleared first, so the open and close streams of removed conversations
        // cannot react to the state changes below.
        conversationResources.clear();
        synchronized (this) {
            conversations.clear();
        }
        // The previously open conversation is told it is closed before the subject emits empty, so
        // its listeners see the change first.
        openConversation$.getValue().ifPresent(conversation -> {
            conversations.remove(conversation.getId());
            ((Conversation) conversation).emitOnConversationOpenChanged(false);
        });
        openConversation$.onNext(Optional.empty());
    }

    @Override
    public void destroy() {
        // Disposes both containers, then completes the subject. Subscribers of
        // onOpenConversationChanged get onComplete and no further values.
        globalResources.dispose();
        conversationResources.dispose();
        synchronized (this) {
            conversations.clear();
        }
        openConversation$.onComplete();
    }

    @Override
    public String getMobileCoBrowsingLayerId() {
        // Asks the API module for its current layer list on every call and returns the id of the
        // first layer that is MOBILE_COBROWSING, activating or active, and marked myLayer. Returns
        // null when none match. The co-browsing start and stop handlers call it again when they
        // make the API call, so they use the list as it is at that moment.
        return coreProvider.getConversationApiModule().getLayerInfos().stream().filter(layerInfo -> layerInfo.type == ELayerType.MOBILE_COBROWSING && layerInfo.state.isActivatingOrActive() && layerInfo.myLayer).findFirst().map(layerInfo -> layerInfo.id).orElse(null);
    }

    @Override
    public RalderelConversation getOpenConversationValue() {
        // Returns null when no conversation is open.
        return openConversation$.getValue().orElse(null);
    }

    @Override
    public synchronized Conversation getOrCreateConversation(String conversationId) {
        if (conversations.containsKey(conversationId)) {
            return conversations.get(conversationId);
        }

        Conversation conversation = new Conversation(conversationId,
                callModuleBridge,
                coBrowsingModuleBridge,
                (conversationId1, data) -> {
                    if (openConversation$.getValue().isPresent() && !openConversation$.getValue().get().getId().equals(conversationId1)) {
                        this.openConversation(conversationId1,
                                success -> onRequestModalVisibility.onNext(Optional.of(data)),
                                conversationInteractionFailedCallback);
                    } else {
                        onRequestModalVisibility.onNext(Optional.of(data));
                    }
                });

        maintainConversationOnOpen(conversation);
        maintainConversationOnClose(conversation);

        maintainConversationOnStartAudioCall(conversation);
        maintainConversationOnStartVideoCall(conversation);

        maintainConversationOnStartMobileCoBrowsing(conversation);
        maintainConversationOnStopMobileCoBrowsing(conversation);

        maintainConversationOnCallUiClose(conversation);

        // The conversation is stored only after all of its subscriptions exist. Because the method
        // holds the lock, no other caller of this method can get a conversation that is only
        // partly wired.
        conversations.put(conversationId, conversation);

        return conversation;
    }

    @Override
    public boolean isAlreadyOpen(String conversationId) {
        // Compares ids with Objects.equals, so a null id matches an open conversation whose id is
        // null.
        return (getOpenConversationValue() != null && Objects.equals(conversationId, getOpenConversationValue().getId()));
    }

    @Override
    public void maintainConversationOnCallUiClose(Conversation conversation) {
        // skip(1) ignores the first emitted value, so only later changes to closed clear the
        // pending call action. The work is subscribed on the io scheduler.
        conversationResources.add(conversation.isCallUiOpen()
                .skip(1L)
                .filter(uiOpen -> !uiOpen)
                .subscribeOn(Schedulers.io())
                .subscribe(uiOpen -> ApiObservable.clearCallAction()));
    }

    @Override
    public void maintainConversationOnClose(Conversation conversation) {
        // Handles close requests by returning to the conversation overview.
        conversationResources.add(conversation.onCloseConversation()
                .subscribe(request -> {
                    // When the client is de-initialized, the request fails with the overview error
                    // type and the API is not called.
                    if (coreProvider.isDeInitialized()) {
                        if (request.openConversationOverviewExceptionCallback != null) {
                            request.openConversationOverviewExceptionCallback.onFailedToOpenOverview(
                                    OpenConversationOverviewErrorType.RALDEREL_CLIENT_NOT_INITIALIZED,
                                    NativeReporter.a(19951));
                        }
                        return;
                    }

                    // another conversation is open, nothing to close
                    if (openConversation$.getValue().map(openConversation -> openConversation != conversation).orElse(false)) {
                        OptionalHelper.callIfPresent(request.success, null);
                        return;
                    }

                    // Takes a snapshot before the asynchronous overview call, so the success
                    // callback compares against the conversation that was open when the close was
                    // requested.
                    RalderelConversation ralderelConversation = openConversation$.getValue().isPresent() ?
                            openConversation$.getValue().get() :
                            null;

                    // Also reached when nothing is open. In that case overview success still emits
                    // open-changed false on this conversation, but leaves the subject as it is.
                    coreProvider.getConversationApiModule().openConversationOverview(
                            (success) -> {
                                conversation.emitOnConversationOpenChanged(false);
                                // This compares by reference. The subject is emptied only if this
                                // exact instance was the one open when the close started.
                                if (ralderelConversation == conversation) {
                                    openConversation$.onNext(Optional.empty());
                                }
                                OptionalHelper.callIfPresent(request.success, null);
                            },
                            (errorType, errorMessage) -> {
                                Logger.e(TAG, NativeReporter.a(19950), NativeReporter.a(19949), errorType.toString(), NativeReporter.a(19948), errorMessage);
                                if (request.openConversationOverviewExceptionCallback != null) {
                                    request.openConversationOverviewExceptionCallback.onFailedToOpenOverview(
                                            errorType, errorMessage);
                                }
                            });

                }, e -> e.getMessage()));
    }

    @Override
    public void maintainConversationOnOpen(Conversation conversation) {
        // Handles open requests for this conversation.
        conversationResources.add(conversation.onOpenConversation()
                .filter(conversation1 -> {
                    // Compares by id. A request for the conversation that is already open succeeds
                    // immediately and is filtered out, so the API is not called.
                    if (getOpenConversationValue() == null || !Objects.equals(conversation.getId(), getOpenConversationValue().getId())) {
                        return true;
                    }
                    OptionalHelper.callIfPresent(conversation1.success, null);
                    return false;
                })
                .subscribe(request -> {
                    if (coreProvider.isDeInitialized()) {
                        if (request.openConversationExceptionCallback != null) {
                            request.openConversationExceptionCallback.onFailedToOpen(
                                    OpenConversationErrorType.RALDEREL_CLIENT_NOT_INITIALIZED,
                                    NativeReporter.a(19955));
                        }
                        return;
                    }

                    Optional<RalderelConversation> oldOpenConversation = openConversation$.getValue();
                    // A second check compares instances inside the subscriber, after the
                    // de-initialization check. A matching instance succeeds without an API call.
                    if (oldOpenConversation.map(openConversation -> openConversation == conversation).orElse(false)) {
                        OptionalHelper.callIfPresent(request.success, null);
                        return;
                    }

                    coreProvider.getConversationApiModule().openConversation(conversation.getId(),
                            success -> {
                                // The order on success is: the old conversation is told it closed,
                                // the subject emits the new one, the new one is told it opened,
                                // and then the caller's success runs.
                                oldOpenConversation.ifPresent(oldConversation -> ((Conversation) oldConversation).emitOnConversationOpenChanged(false));
                                openConversation$.onNext(Optional.of(conversation));
                                conversation.emitOnConversationOpenChanged(true);
                                OptionalHelper.callIfPresent(request.success, success);
                            },
                            (type, errorMessage) -> {
                                Logger.e(TAG, NativeReporter.a(19954), NativeReporter.a(19953), type.toString(), NativeReporter.a(19952), errorMessage);
                                if (request.openConversationExceptionCallback != null) {
                                    request.openConversationExceptionCallback.onFailedToOpen(type, errorMessage);
                                }
                            });
                }, e -> e.getMessage()));
    }

    @Override
    public void maintainConversationOnStartAudioCall(Conversation conversation) {
        // After the gate passes, the conversation is opened through openConversation below, and
        // only when that succeeds does the audio call start. If the open fails, its error type and
        // message are replaced with UNEXPECTED_EXECUTION_ERROR for the caller. Errors from the
        // call itself are logged and passed on unchanged.
        conversationResources.add(conversation.onStartAudioCall()
                .filter(this::checkCanStartAudioCallRequest)
                .subscribe(request -> openConversation(conversation.getId(), success ->
                        coreProvider.getConversationApiModule().startAudioCall(
                                conversation.getId(),
                                success1 -> OptionalHelper.callIfPresent(request.success, success1),
                                (type, errorMessage) -> {
                                    Logger.e(TAG, NativeReporter.a(19959), NativeReporter.a(19958), conversation.getId(), NativeReporter.a(19957), type, NativeReporter.a(19956), errorMessage);

                                    if (request.startAudioCallExceptionCallback != null) {
                                        request.startAudioCallExceptionCallback.onFailedToStartAudioCall(
                                                type, errorMessage);
                                    }
                                }), ((type, errorMessage) -> {
                            if (request.startAudioCallExceptionCallback != null) {
                                request.startAudioCallExceptionCallback.onFailedToStartAudioCall(StartAudioCallErrorType.UNEXPECTED_EXECUTION_ERROR, NativeReporter.a(19960));
                            }
                        })), e -> e.getMessage()));
    }

    @Override
    public void maintainConversationOnStartMobileCoBrowsing(Conversation conversation) {
        // Gated like the call streams. The conversation is opened first, then the API switches to
        // the co-browsing layer, whose id is looked up again at that moment. On success the caller
        // is answered before the conversation emits co-browsing active true.
        conversationResources.add(conversation.onStartMobileCoBrowsing()
                .filter(this::checkCanStartMobileCoBrowsingRequest)
                .subscribe(request -> openConversation(conversation.getId(), success -> coreProvider.getConversationApiModule().switchToLayer(
                        getMobileCoBrowsingLayerId(),
                        success1 -> {
                            OptionalHelper.callIfPresent(request.success, success1);
                            conversation.emitMobileCoBrowsingActive(true);
                        },
                        (switchToLayerErrorType, message) -> {
                            Logger.e(TAG, NativeReporter.a(19964), NativeReporter.a(19963), conversation.getId(), NativeReporter.a(19962), switchToLayerErrorType, NativeReporter.a(19961), message);

                            if (request.mobileCoBrowsingExceptionCallback != null) {
                                // UNEXPECTED_EXECUTION_ERROR from switchToLayer keeps that
                                // meaning. Every other SwitchToLayerErrorType is reported as
                                // FATAL_ERROR.
                                request.mobileCoBrowsingExceptionCallback.actionExecutionFailed(switchToLayerErrorType == SwitchToLayerErrorType.UNEXPECTED_EXECUTION_ERROR ?
                                        MobileCoBrowsingErrorType.UNEXPECTED_EXECUTION_ERROR :
                                        MobileCoBrowsingErrorType.FATAL_ERROR, message);
                            }
                        }), ((switchToLayerErrorType, message) -> {
                    if (request.mobileCoBrowsingExceptionCallback != null) {
                        request.mobileCoBrowsingExceptionCallback.actionExecutionFailed(MobileCoBrowsingErrorType.UNEXPECTED_EXECUTION_ERROR, NativeReporter.a(19965));
                    }
                })), e -> e.getMessage()));
    }

    @Override
    public void maintainConversationOnStartVideoCall(Conversation conversation) {
        // Same flow as the audio handler: gate, open, then startVideoCall. If the open fails, the
        // caller gets UNEXPECTED_EXECUTION_ERROR, and errors from the call are passed on
        // unchanged.
        conversationResources.add(conversation.onStartVideoCall()
                .filter(this::checkCanStartVideoCallRequest)
                .subscribe(request -> openConversation(conversation.getId(), success -> coreProvider.getConversationApiModule().startVideoCall(
                        conversation.getId(),
                        success1 -> OptionalHelper.callIfPresent(request.success, success1),
                        (type, errorMessage) -> {
                            Logger.e(TAG, NativeReporter.a(19969), NativeReporter.a(19968), conversation.getId(), NativeReporter.a(19967), type, NativeReporter.a(19966), errorMessage);

                            if (request.startVideoCallExceptionCallback != null) {
                                request.startVideoCallExceptionCallback.onFailedToStartVideoCall(
                                        type, errorMessage);
                            }
                        }), ((type, errorMessage) -> {
                    if (request.startVideoCallExceptionCallback != null) {
                        request.startVideoCallExceptionCallback.onFailedToStartVideoCall(StartVideoCallErrorType.UNEXPECTED_EXECUTION_ERROR, NativeReporter.a(19970));
                    }
                })), e -> e.getMessage()));
    }

    @Override
    public void maintainConversationOnStopMobileCoBrowsing(Conversation conversation) {
        // Unlike start, stop does not open the conversation first. It calls stopLayer directly,
        // and on success answers the caller and then emits co-browsing active false.
        conversationResources.add(conversation.onStopMobileCoBrowsing()
                .filter(this::checkCanStopMobileCoBrowsingRequest)
                .subscribe(request -> coreProvider.getConversationApiModule().stopLayer(
                        getMobileCoBrowsingLayerId(),
                        success -> {
                            OptionalHelper.callIfPresent(request.success, success);
                            conversation.emitMobileCoBrowsingActive(false);
                        },
                        (stopLayerErrorType, message) -> {
                            Logger.e(TAG, NativeReporter.a(19974), NativeReporter.a(19973), conversation.getId(), NativeReporter.a(19972), stopLayerErrorType, NativeReporter.a(19971), message);

                            if (request.stopMobileCoBrowsingExceptionCallback != null) {
                                // Errors are mapped the same way as for start:
                                // UNEXPECTED_EXECUTION_ERROR stays as it is, and every other
                                // StopLayerErrorType becomes FATAL_ERROR.
                                request.stopMobileCoBrowsingExceptionCallback.actionExecutionFailed(stopLayerErrorType == StopLayerErrorType.UNEXPECTED_EXECUTION_ERROR ?
                                        MobileCoBrowsingErrorType.UNEXPECTED_EXECUTION_ERROR :
                                        MobileCoBrowsingErrorType.FATAL_ERROR, message);
                            }
                        }), e -> e.getMessage()));
    }

    @Override
    public Observable<Optional<RalderelConversation>> onOpenConversationChanged() {
        // Returns the BehaviorSubject itself, so a new subscriber receives the current open
        // conversation, or empty, immediately.
        return openConversation$;
    }

    @NonNull
    @Override
    public Observable<Optional<RalderelAnimationData>> onRequestModalVisible() {
        // hide() keeps callers from casting the result back to a subject and emitting into it.
        return onRequestModalVisibility.hide();
    }

    @Override
    public void openConversation(String conversationId, SuccessVoidCallback callback, IConversationInteractionFailedCallback<OpenConversationErrorType> failureCallback) {
        // Opens a conversation through the API without the filters or the open-changed
        // notifications of maintainConversationOnOpen. On success it looks up the stored
        // conversation under the lock, emits it as the open one, and calls the callback with null.
        // Failures go straight to failureCallback.
        coreProvider.getConversationApiModule().openConversation(
                conversationId,
                r -> {
                    Conversation newOpenConversation;
                    synchronized (this) {
                        newOpenConversation = conversations.get(conversationId);
                    }
                    openConversation$.onNext(Optional.of(newOpenConversation));
                    callback.onSuccess(null);
                },
                failureCallback);
    }

    /**
     * Helper interface for request modal display.
     */
    interface DisplayModallyRequest {
        void OnDisplayModallyRequested(String conversationId, RalderelAnimationData animationData);
    }

    /**
     * Failure callback used only by the display-request path in getOrCreateConversation. It logs a
     * warning, and nothing else reports the failure.
     */
    private final IConversationInteractionFailedCallback<OpenConversationErrorType> conversationInteractionFailedCallback = (errorType, errorMessage) -> Logger.w(TAG, NativeReporter.a(19979), NativeReporter.a(19978), errorType.name(), NativeReporter.a(19977), errorMessage);
}
