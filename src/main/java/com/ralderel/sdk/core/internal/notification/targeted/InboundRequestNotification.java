package com.ralderel.sdk.core.internal.notification.targeted;

import com.ralderel.sdk.core.internal.notification.ENotificationType;

/**
 * Targeted notification of type INBOUND_REQUEST. closed is true when the invitation is no longer open.
 */
public class InboundRequestNotification extends BaseTargetedNotification {

    public InboundRequestNotification(String conversationId, String threadId, String accountId, String queueName, boolean closed) {
        super(ENotificationType.INBOUND_REQUEST, conversationId, threadId, accountId, queueName, closed);
    }
}
