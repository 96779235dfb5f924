package com.ralderel.sdk.core.internal.module.conversation;

/**
 * Receives why a conversation interaction failed, with a message that may be null.
 */
public interface IConversationInteractionFailedCallback<T> {

    void onFailed(T errorType, String message);
}
