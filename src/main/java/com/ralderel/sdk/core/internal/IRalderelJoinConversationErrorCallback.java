/*
 * Error callback for joining a conversation that adds a join-specific failure method to the
 * not-initialized callback it extends.
 */
package com.ralderel.sdk.core.internal;

import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.errortype.RalderelJoinConversationErrorType;

public interface IRalderelJoinConversationErrorCallback extends NotInitializedExceptionCallback {

    void failedToJoinConversation(RalderelJoinConversationErrorType errorType, String message);
}
