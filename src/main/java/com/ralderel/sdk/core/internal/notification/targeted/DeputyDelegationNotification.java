package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

/**
 * Targeted notification of type DEPUTY_DELEGATION. closed is true when the invitation is no longer open.
 */
public class DeputyDelegationNotification extends BaseTargetedNotification {

    public DeputyDelegationNotification(String conversationId, String threadId, String accountId, String queueName, boolean closed) {
        super(ENotificationType.DEPUTY_DELEGATION, conversationId, threadId, accountId, queueName, closed);
    }
}
