/*
 * Lists the calls the visitor module makes into JavaScript, each answering through callbacks
 * instead of a return value. The two joinConversation overloads differ only in their error
 * callback type. One reports join-specific error types; the other reports the conversation-start
 * error types that startConversation also uses.
 */
package com.ralderel.sdk.core.internal.visitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.GetPersonInfoAsyncErrorCallback;
import com.ralderel.sdk.core.callback.SuccessCallback;
import com.ralderel.sdk.core.errortype.InitConversationErrorType;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.internal.IRalderelJoinConversationErrorCallback;
import com.ralderel.sdk.core.internal.model.NewConversationRecipientStub;
import com.ralderel.sdk.core.internal.visitor.model.EInitialEngagementType;

interface INativeToJsFunctionCoreApiModuleVisitor {
    /**
     * In CoreApiModuleVisitor a failed call is only logged, so success may never be called.
     */
    void isAgentAvailable(@NonNull SuccessCallback<Boolean> success);

    /**
     * Succeeds with true whatever the reply holds. Errors report their type and message.
     */
    void activateVisitorSession(@NonNull SuccessCallback<Boolean> success, @NonNull GetPersonInfoAsyncErrorCallback error);

    void joinConversation(@NonNull String targetId, @NonNull SuccessCallback<String> success, @NonNull IRalderelJoinConversationErrorCallback error);

    void joinConversation(@NonNull String targetId, @NonNull SuccessCallback<String> success, @NonNull IRalderelApiErrorCallback<InitConversationErrorType> error);

    /**
     * The subject and recipient may be null. The recipient is serialized to JSON before it reaches
     * JavaScript, and success receives the first reply element as a string.
     */
    void startConversation(@NonNull EInitialEngagementType initialEngagementType, @Nullable String subject,
                           @Nullable NewConversationRecipientStub recipient, @NonNull SuccessCallback<String> success,
                           @NonNull IRalderelApiErrorCallback<InitConversationErrorType> error);
}
