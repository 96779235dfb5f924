package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

/**
 * Targeted notification of type CONVERSATION_FORWARDING. closed is true when the invitation is no longer open.
 */
public class ConversationForwardingNotification extends BaseTargetedNotification {

    public ConversationForwardingNotification(String conversationId, String threadId, String accountId, String queueName, boolean closed) {
        super(ENotificationType.CONVERSATION_FORWARDING, conversationId, threadId, accountId, queueName, closed);
    }
}
