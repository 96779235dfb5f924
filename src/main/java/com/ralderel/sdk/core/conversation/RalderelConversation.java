package com.ralderel.sdk.core.conversation;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.MobileCoBrowsingExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationExceptionCallback;
import com.ralderel.sdk.core.callback.OpenConversationOverviewExceptionCallback;
import com.ralderel.sdk.core.callback.StartAudioCallExceptionCallback;
import com.ralderel.sdk.core.callback.StartVideoCallExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.ui.RalderelAnimationData;

import io.reactivex.rxjava3.core.Observable;

/**
 * Handle to one conversation. Most states come in two forms: an Observable that emits changes and
 * a ...Value method that returns the state at the moment of the call. isOpenValue returns a boxed
 * Boolean while the other ...Value methods return a primitive, so callers that unbox it rely on
 * the implementation never returning null.
 */
public interface RalderelConversation {

    /**
     * @return the id of the conversation
     */
    String getId();
    /**
     * Displays the conversation as a modal view
     */
    void displayAsModalView(RalderelAnimationData animationData);

    /**
     * Opens a conversation
     *
     * @param successCallback a callback which is called when the conversation was opened
     * @param exceptionCallback a callback which is called when opening the conversation fails
     */
    void open(SuccessVoidCallback successCallback, OpenConversationExceptionCallback exceptionCallback);

    /**
     * Closes a conversation
     *
     * @param successCallback a callback which is called when the conversation was closed
     * @param exceptionCallback an error callback which is called when closing the conversation fails
     */
    void close(SuccessVoidCallback successCallback, OpenConversationOverviewExceptionCallback exceptionCallback);

    /**
     * Starts a video call.
     *
     * @param successCallback a callback which is called when the video call has successfully started.
     * @param exceptionCallback an error callback which is called when starting the call fails.
     */
    void startVideoCall(@Nullable SuccessVoidCallback successCallback, @Nullable StartVideoCallExceptionCallback exceptionCallback);

    /**
     * Starts an audio call.
     *
     * @param successCallback a callback which is called when the audio call start was successful
     * @param exceptionCallback an error callback which is called when the audio call could not be started
     */
    void startAudioCall(@Nullable SuccessVoidCallback successCallback, @Nullable StartAudioCallExceptionCallback exceptionCallback);

    /**
     * Starts mobile cobrowsing.
     *
     * @param successCallback a callback which is called when the cobrowsing start call is finished successfully
     * @param exceptionCallback an error callback which is called when the mobile cobrowsing could not be started
     */
    void startMobileCoBrowsing(@Nullable SuccessVoidCallback successCallback, @Nullable MobileCoBrowsingExceptionCallback exceptionCallback);

    /**
     * Counterpart to startMobileCoBrowsing. It takes the same callback types, and either callback
     * may be null.
     */
    void stopMobileCoBrowsing(@Nullable SuccessVoidCallback successCallback, @Nullable MobileCoBrowsingExceptionCallback exceptionCallback);

    /**
     * @return an observable that emits the amount of unread messages in this conversation
     */
    Observable<Integer> getUnreadMessagesCount();

    /**
     * @return an observable that emits true if the conversation is open, and false otherwise
     */
    Observable<Boolean> isOpen();

    /**
     * checks if the conversation is currently open.
     */
    Boolean isOpenValue();

    /**
     * @return an observable that emits true if the call ui is open, and false otherwise
     */
    Observable<Boolean> isCallUiOpen();

    /**
     * checks if the call ui is currently open.
     */
    boolean isCallUiOpenValue();

    /**
     * @return an observable that emits true if there is an active call in the conversation, and false otherwise
     */
    Observable<Boolean> isCallActive();

    /**
     * checks if there is an active call in the conversation.
     */
    boolean isCallActiveValue();

    /**
     * @return an observable that emits true if mobile cobrowsing is active in the conversation, and false otherwise
     */
    Observable<Boolean> isMobileCoBrowsingActive();

    /**
     * checks if mobile cobrowsing is active in the conversation.
     */
    boolean isMobileCoBrowsingActiveValue();
}
