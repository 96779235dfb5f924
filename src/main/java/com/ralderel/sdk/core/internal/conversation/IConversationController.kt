/*
 * Declares what the SDK needs from a controller of the open conversation. It exposes the open
 * conversation as a value and as a stream, exposes modal display requests, and answers whether
 * audio, video or co-browsing requests may start. The maintain hooks receive a Conversation at
 * each step of its life, such as open, close, a call start, co-browsing start or stop, and call UI
 * close.
 */
package com.ralderel.sdk.core.internal.conversation

import com.ralderel.sdk.core.callback.SuccessVoidCallback
import com.ralderel.sdk.core.conversation.RalderelConversation
import com.ralderel.sdk.core.errortype.OpenConversationErrorType
import com.ralderel.sdk.core.internal.module.conversation.IConversationInteractionFailedCallback
import com.ralderel.sdk.core.ui.RalderelAnimationData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Optional

/**
 * @suppress
 * */
internal interface IConversationController {

    val openConversationValue: RalderelConversation?
    fun onOpenConversationChanged(): Observable<Optional<RalderelConversation>>
    /**
     * Also wrapped in Optional, so emitting "no animation data" is possible without a null item.
     */
    fun onRequestModalVisible(): Observable<Optional<RalderelAnimationData>>
    val mobileCoBrowsingLayerId: String?

    fun checkCanStartAudioCallRequest(mode: ConversationRequests.StartAudioCallRequest): Boolean

    fun checkCanStartVideoCallRequest(request: ConversationRequests.StartVideoCallRequest): Boolean

    fun checkCanStartMobileCoBrowsingRequest(request: ConversationRequests.StartMobileCoBrowsingRequest): Boolean

    fun checkCanStopMobileCoBrowsingRequest(request: ConversationRequests.StopMobileCoBrowsingRequest): Boolean

    /**
     * Takes a nullable id, so callers may ask about a conversation whose id is not known yet.
     */
    fun isAlreadyOpen(conversationId: String?): Boolean

    fun addResource(resource: Disposable?)

    fun destroy()

    fun maintainConversationOnOpen(conversation: Conversation)

    fun maintainConversationOnClose(conversation: Conversation)

    fun maintainConversationOnStartAudioCall(conversation: Conversation)

    fun maintainConversationOnStartVideoCall(conversation: Conversation)

    fun maintainConversationOnStartMobileCoBrowsing(conversation: Conversation)

    fun maintainConversationOnStopMobileCoBrowsing(conversation: Conversation)

    fun maintainConversationOnCallUiClose(conversation: Conversation)

    /**
     * Returns a non-null Conversation even for a null id, so callers never need to handle a
     * missing result.
     */
    fun getOrCreateConversation(conversationId: String?): Conversation

    /**
     * Reports the result only through callbacks. The failure callback is nullable, so a caller may
     * pass no failure handler at all.
     */
    fun openConversation(
        conversationId: String?,
        successCallback: SuccessVoidCallback,
        failedCallback: IConversationInteractionFailedCallback<OpenConversationErrorType>?,
    )

    fun clearOpenConversation()

}
