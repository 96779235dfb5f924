/*
 * Callback for a new conversation, given its type, optional topic and optional recipient, which
 * reports the interception through a dedicated callback.
 */
package com.ralderel.sdk.core.visitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.ConversationInterceptCallback;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;

public interface ConversationInterceptorWithRecipient {
  /**
   * The deprecated setter in RalderelVisitorClient adapts the older interceptor to this form.
   */
  void onNewConversation(
    @NonNull ConversationType conversationType,
    @Nullable String conversationTopic,
    @Nullable ConversationRecipient conversationRecipient,
    @NonNull ConversationInterceptCallback interceptedConversation
  );
}
