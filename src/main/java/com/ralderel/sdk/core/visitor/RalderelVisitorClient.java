package com.ralderel.sdk.core.visitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.RalderelClient;
import com.ralderel.sdk.core.callback.NotInitializedExceptionCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.conversation.RalderelConversation;
import com.ralderel.sdk.core.internal.IRalderelJoinConversationErrorCallback;
import com.ralderel.sdk.core.internal.InitConversationExceptionCallback;
import com.ralderel.sdk.core.model.ConversationRecipient;
import com.ralderel.sdk.core.model.ConversationType;
import com.ralderel.sdk.core.model.PersonInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface RalderelVisitorClient extends RalderelClient {

  /**
   * Sets the visitor data.
   *
   * @param visitorData The JSON string representing the visitor data.
   */
  void setVisitorData(@Nullable String visitorData);

  /**
   * Sets the name of the area where the visitor client is supposed to be located in.
   *
   * @param namedAreaId The drop area ID.
   */
  void setNamedArea(String namedAreaId);

  /**
   * Checks whether an agent or bot is available for the visitor.
   *
   * @param onSuccessCallback                called after it was determined whether an agent is available for the visitor. True is passed if an agent is available.
   * @param notInitializedExceptionCallback  called after an internal error occurred.
   */
  void isAgentAvailable(
    @NonNull SuccessCallback<Boolean> onSuccessCallback,
    @Nullable NotInitializedExceptionCallback notInitializedExceptionCallback
  );

  /**
   * Get an Observable of the visitor client's availability.
   *
   * @return an Observable emitting whether an agent is available.
   */
  Observable<Boolean> isAgentAvailable();

  /**
   * Joins an existing conversation with the specified ID.
   *
   * @param conversationId   represents the conversation ID uniquely identifying the ongoing conversation.
   * @param onSuccessCallback                called with the joined conversation.
   * @param joinErrorCallback called after joining the conversation failed.
   */

  void joinConversation(@NonNull String conversationId,
                        @Nullable SuccessCallback<RalderelConversation> onSuccessCallback,
                        @Nullable IRalderelJoinConversationErrorCallback joinErrorCallback);

  /**
   * Joins an existing conversation with the specified ID.
   *
   * @param conversationId   represents the conversation ID uniquely identifying the ongoing conversation.
   * @param onSuccessCallback                called with the joined conversation.
   * @param initConversationExceptionCallback called after joining the conversation failed.
   */
  @Deprecated
  void joinConversation(@NonNull String conversationId,
                        @Nullable SuccessCallback<RalderelConversation> onSuccessCallback,
                        @Nullable InitConversationExceptionCallback initConversationExceptionCallback);

  /**
   * Implemented by the client. The deprecated overload below wraps its argument and delegates
   * here.
   */
  void setConversationInterceptor(ConversationInterceptorWithRecipient conversationInterceptorWithRecipient);

  @Deprecated
  default void setConversationInterceptor(ConversationInterceptor conversationInterceptor) {
    // Adapts the deprecated interceptor. The ID it reports is forwarded together with the
    // recipient from the outer call, which the old interface never receives.
    setConversationInterceptor((conversationType, conversationTopic, conversationRecipient, interceptedConversation) -> {
      conversationInterceptor.onNewConversation(conversationType, conversationTopic,
              interceptedConversationId -> interceptedConversation.onNotificationIntercept(interceptedConversationId, conversationRecipient));
    });
  }

  /**
   * Overload with neither topic nor recipient. It has no default body, so every implementation
   * must provide it.
   */
  void startNewConversation(@NonNull ConversationType conversationType,
                            @Nullable SuccessCallback<RalderelConversation> onSuccessCallback,
                            @Nullable InitConversationExceptionCallback initConversationExceptionCallback);

  /**
   * Initializes a new conversation of the specified <code>conversationType</code> without a specific recipient.
   *
   * @param conversationType                 represents the channel type the conversation will be based on.
   * @param conversationTopic                represents the topic of the conversation. Value may be null.
   * @param onSuccessCallback                called with the new conversation.
   * @param initConversationExceptionCallback called after the conversation could not be started.
   */
  default void startNewConversation(@NonNull ConversationType conversationType,
                            @Nullable String conversationTopic,
                            @Nullable SuccessCallback<RalderelConversation> onSuccessCallback,
                            @Nullable InitConversationExceptionCallback initConversationExceptionCallback) {
    // A null recipient selects the no-recipient form described in the javadoc above.
    startNewConversation(conversationType, conversationTopic, null, onSuccessCallback, initConversationExceptionCallback);
  }

  void startNewConversation(@NonNull ConversationType conversationType,
                            @Nullable String conversationTopic,
                            @Nullable ConversationRecipient conversationRecipient,
                            @Nullable SuccessCallback<RalderelConversation> onSuccessCallback,
                            @Nullable InitConversationExceptionCallback initConversationExceptionCallback);

  /**
   * May return null instead of a Single, so callers must check before subscribing.
   */
  @Nullable
  Single<PersonInfo> getPersonInfoAsync();
}
