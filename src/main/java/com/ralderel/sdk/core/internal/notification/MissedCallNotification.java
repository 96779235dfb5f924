/*
 * Records a missed call as a MISSED_CALL notification with a count of 0, keeping the call id that
 * the dispatcher sends to the incoming-call service's stop observer.
 */
package com.ralderel.sdk.core.internal.notification;

import strings.E;

public class MissedCallNotification extends AbstractNotification {
  public final ENotificationCallState callState;
  public final String callId;

  public MissedCallNotification(final String conversationId,
                                final String callId,
                                final String threadId,
                                final ENotificationCallState callState,
                                final String invokingDeviceId) {
    super(ENotificationType.MISSED_CALL, conversationId, threadId, 0, invokingDeviceId);
    this.callState = callState;
    this.callId = callId;
  }

  @Override
  public String toString() {
    // callId and invokingDeviceId are not part of this text.
    return E.a(7142) + callState +
      E.a(7143) + conversationId + "'" +
      E.a(7144) + threadId + "'" +
      E.a(7145) + notificationCount +
      "}";
  }
}
