/*
 * Model of a read-message notification with its type fixed to READ_MESSAGE. The click handler only
 * records its ids.
 */
package com.ralderel.sdk.core.internal.notification;

import strings.E;

public class ReadMessageNotification extends AbstractNotification {

    public ReadMessageNotification( String conversationId, String threadId, int notificationCount, String originalSourceData ) {
        super(ENotificationType.READ_MESSAGE, conversationId, threadId, notificationCount, originalSourceData);
    }

    @Override
    public String toString() {
        // Built from the conversation id, thread id and notification count.
        return E.a(19566) + conversationId + "\'" + E.a(19567) + threadId + "\'" + E.a(19568) + notificationCount + "}";
    }
}
