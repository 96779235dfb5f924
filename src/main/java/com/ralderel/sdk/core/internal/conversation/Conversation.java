/*
 * Holds one conversation's observable state and turns its public API calls into request objects
 * that internal code picks up through the on... streams. Each request is pushed onto its own
 * PublishSubject together with the caller's callbacks, so whoever subscribes decides when and how
 * to report success or failure. Open state, co-browsing state and unread count live in
 * BehaviorSubjects that internal code updates through the emit and update methods. Call and
 * co-browsing snapshots are read from optional bridges and also require the conversation to be
 * open, and modal display is handed to a callback together with this conversation's id.
 */
package com.ralderel.sdk.core.internal.conversation;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.MobileCoBrowsingExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.StartAudioCallExceptionCallback;
import com.ralderel.sdk.core.callback.StartVideoCallExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.internal.bridge.CallModuleBridge;
import com.ralderel.sdk.core.internal.bridge.MobileCoBrowsingModuleBridge;
import com.ralderel.sdk.core.ui.RalderelAnimationData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;

public class Conversation implements RalderelConversation {

    /**
     * A PublishSubject keeps no value, so a request issued before anything subscribes to the
     * matching on... stream is dropped and its callbacks are never called.
     */
    private final PublishSubject<ConversationRequests.OpenConversationRequest> openConversation$ = PublishSubject.create();
    private final PublishSubject<ConversationRequests.CloseConversationRequest> closeConversation$ = PublishSubject.create();
    private final PublishSubject<ConversationRequests.StartAudioCallRequest> startAudioCall$ = PublishSubject.create();
    private final PublishSubject<ConversationRequests.StartVideoCallRequest> startVideoCall$ = PublishSubject.create();
    private final PublishSubject<ConversationRequests.StartMobileCoBrowsingRequest> startMobileCoBrowsing$ = PublishSubject.create();
    private final PublishSubject<ConversationRequests.StopMobileCoBrowsingRequest> stopMobileCoBrowsing$ = PublishSubject.create();

    /**
     * A BehaviorSubject gives each new subscriber the current value at once; starting at false
     * means a conversation counts as closed until emitOnConversationOpenChanged(true) arrives.
     */
    private final BehaviorSubject<Boolean> onConversationOpen$ = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> mobileCoBrowsingActive$ = BehaviorSubject.createDefault(false);

    /**
     * Starts at 0, so a subscriber sees 0 before the first updateMessageCount call.
     */
    private BehaviorSubject<Integer> unreadMessageCount = BehaviorSubject.createDefault(0);

    private final ConversationController.DisplayModallyRequest onModallyRequested;
    private final String id;
    /**
     * Empty when no call feature is available; every call query below then reports false.
     */
    private final Optional<CallModuleBridge> callModuleBridge;
    private final Optional<MobileCoBrowsingModuleBridge> coBrowsingModuleBridge;

    public Conversation(String id,
                        Optional<CallModuleBridge> callModuleBridge,
                        Optional<MobileCoBrowsingModuleBridge> coBrowsingModuleBridge,
                        ConversationController.DisplayModallyRequest onModallyRequested) {
        this.id = id;
        this.callModuleBridge = callModuleBridge;
        this.coBrowsingModuleBridge = coBrowsingModuleBridge;
        this.onModallyRequested = onModallyRequested;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Observable<Boolean> isOpen() {
        return onConversationOpen$;
    }

    @Override
    public Boolean isOpenValue() {
        return onConversationOpen$.getValue();
    }

    /**
     * Feeds both isOpen() subscribers and the isOpenValue() check that gates the call and
     * co-browsing snapshot methods.
     */
    public void emitOnConversationOpenChanged(boolean state) {
        onConversationOpen$.onNext(state);
    }

    @Override
    public Observable<Boolean> isCallActive() {
        // With no bridge this emits a single false and completes; unlike isCallActiveValue, the
        // stream is taken from the bridge as-is and does not check whether the conversation is
        // open.
        return callModuleBridge.map(CallModuleBridge::isCallActive)
                .orElse(Observable.just(false));
    }

    @Override
    public boolean isCallActiveValue() {
        // All three conditions must hold, checked left to right so get() runs only on a present
        // bridge: with a bridge reporting an active call but the conversation closed, the result
        // is false.
        return callModuleBridge.isPresent() && isOpenValue() &&
                callModuleBridge.get().isCallActiveValue();
    }

    @Override
    public Observable<Boolean> isCallUiOpen() {
        return callModuleBridge.map(CallModuleBridge::isCallUiOpen)
                .orElse(Observable.just(false));
    }

    @Override
    public boolean isCallUiOpenValue() {
        return callModuleBridge.isPresent() && isOpenValue() &&
                callModuleBridge.get().isCallUiOpenValue();
    }

    @Override
    public Observable<Boolean> isMobileCoBrowsingActive() {
        // Reflects only what emitMobileCoBrowsingActive has pushed, whereas the Value method below
        // asks the bridge directly.
        return mobileCoBrowsingActive$;
    }

    @Override
    public boolean isMobileCoBrowsingActiveValue() {
        return coBrowsingModuleBridge.isPresent() && isOpenValue() &&
                coBrowsingModuleBridge.get().isMobileCoBrowsingActiveValue();
    }

    public void emitMobileCoBrowsingActive(boolean active) {
        mobileCoBrowsingActive$.onNext(active);
    }

    @Override
    public Observable<Integer> getUnreadMessagesCount() {
        // hide() hands out a plain Observable, so callers can only read the count;
        // updateMessageCount is the single writer here.
        return unreadMessageCount.hide();
    }

    @Override
    public void open(SuccessVoidCallback successCallback,
                     OpenConversationExceptionCallback errorCallback) {
        // No callback runs here; the subscriber to onOpenConversation must invoke successCallback
        // or errorCallback.
        openConversation$.onNext(new ConversationRequests.OpenConversationRequest(successCallback, errorCallback));
    }

    @Override
    public void startAudioCall(@Nullable SuccessVoidCallback successCallback,
                               @Nullable StartAudioCallExceptionCallback errorCallback) {
        startAudioCall$.onNext(new ConversationRequests.StartAudioCallRequest(successCallback, errorCallback));
    }

    @Override
    public void startVideoCall(@Nullable SuccessVoidCallback successCallback,
                               @Nullable StartVideoCallExceptionCallback errorCallback) {
        startVideoCall$.onNext(new ConversationRequests.StartVideoCallRequest(successCallback, errorCallback));
    }

    @Override
    public void startMobileCoBrowsing(@Nullable SuccessVoidCallback successCallback,
                                      @Nullable MobileCoBrowsingExceptionCallback errorCallback) {
        startMobileCoBrowsing$.onNext(new ConversationRequests.StartMobileCoBrowsingRequest(successCallback, errorCallback));
    }

    @Override
    public void stopMobileCoBrowsing(@Nullable SuccessVoidCallback successCallback,
                                     @Nullable MobileCoBrowsingExceptionCallback errorCallback) {
        stopMobileCoBrowsing$.onNext(new ConversationRequests.StopMobileCoBrowsingRequest(successCallback, errorCallback));
    }

    @Override
    public void close(SuccessVoidCallback successCallback,
                      OpenConversationOverviewExceptionCallback errorCallback) {
        closeConversation$.onNext(new ConversationRequests.CloseConversationRequest(successCallback, errorCallback));
    }

    @Override
    public void displayAsModalView(RalderelAnimationData animationData) {
        // The id lets the handler tell which conversation should be shown modally.
        onModallyRequested.OnDisplayModallyRequested(this.id, animationData);
    }

    /**
     * Called by internal code; every subscriber of getUnreadMessagesCount receives the new count.
     */
    public void updateMessageCount(int messageCount) {
        unreadMessageCount.onNext(messageCount);
    }

    /**
     * Internal consumers subscribe here to carry out open requests and answer through the
     * callbacks they contain.
     */
    public Observable<ConversationRequests.OpenConversationRequest> onOpenConversation() {
        return openConversation$;
    }

    public Observable<ConversationRequests.StartAudioCallRequest> onStartAudioCall() {
        return startAudioCall$;
    }

    public Observable<ConversationRequests.StartVideoCallRequest> onStartVideoCall() {
        return startVideoCall$;
    }

    public Observable<ConversationRequests.StartMobileCoBrowsingRequest> onStartMobileCoBrowsing() {
        return startMobileCoBrowsing$;
    }

    public Observable<ConversationRequests.StopMobileCoBrowsingRequest> onStopMobileCoBrowsing() {
        return stopMobileCoBrowsing$;
    }

    /**
     * Same pattern for close: each close() call produces one CloseConversationRequest on this
     * stream.
     */
    public Observable<ConversationRequests.CloseConversationRequest> onCloseConversation() {
        return closeConversation$;
    }
}
