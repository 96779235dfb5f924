package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

/**
 * Targeted notification of type CONVERSATION_INVITATION_REQUEST. closed is true when the invitation is no longer open.
 */
public class ConversationInvitationNotification extends BaseTargetedNotification {

    public ConversationInvitationNotification(String conversationId, String threadId, String accountId, String queueName, boolean closed) {
        super(ENotificationType.CONVERSATION_INVITATION_REQUEST, conversationId, threadId, accountId, queueName, closed);
    }
}
