/*
 * Callback for a new conversation, given its type and optional topic; it reports the intercepted
 * conversation's ID through the success callback.
 */
package com.ralderel.sdk.core.visitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.model.ConversationType;

@Deprecated
public interface ConversationInterceptor {
  void onNewConversation(@NonNull ConversationType conversationType, @Nullable String conversationTopic, @NonNull SuccessCallback<String> interceptedConversationIdCallback);
}
