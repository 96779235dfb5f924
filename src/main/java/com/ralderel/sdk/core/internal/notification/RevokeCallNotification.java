/*
 * Model of a revoked call that carries the call state and call id, with the notification count
 * fixed at 0. The click handler only records its ids for this type.
 */
package com.ralderel.sdk.core.internal.notification;

import strings.E;

public class RevokeCallNotification extends AbstractNotification {
    public final ENotificationCallState callState;
    /**
     * Can be reassigned after construction, unlike callState.
     */
    public String callId;

    public RevokeCallNotification( String conversationId, String callId, String threadId, ENotificationCallState callState, String originalSourceData ) {
        super(ENotificationType.REVOKE_CALL, conversationId, threadId, 0, originalSourceData);
        this.callState = callState;
        this.callId = callId;
    }

    @Override
    public String toString() {
        // Leaves out callId; the count it shows is always the 0 set by the constructor.
        return E.a(67503) + callState + E.a(67504) + conversationId + "\'" + E.a(67505) + threadId + "\'" + E.a(67506) + notificationCount + "}";
    }

}
