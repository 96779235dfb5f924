package com.ralderel.sdk.core.callback;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.model.ConversationRecipient;

/**
 * Both arguments may be null, so implementations must check them before use.
 */
public interface ConversationInterceptCallback {

    /**
     * @param text Text message content
     * @param recipient Recipient of the message, see {@link ConversationRecipient}
     */
    void onNotificationIntercept(@Nullable String text, @Nullable ConversationRecipient recipient);
}
