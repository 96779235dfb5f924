/*
 * Wraps a new-message push as a NEW_MESSAGE notification; unlike the call types, it forwards the
 * caller's notificationCount to the superclass instead of 0.
 */
package com.ralderel.sdk.core.internal.notification;

import strings.E;

public class NewMessageNotification extends AbstractNotification {
  public NewMessageNotification(final String conversationId,
                                final String threadId,
                                final int notificationCount,
                                final String invokingDeviceId) {
    super(ENotificationType.NEW_MESSAGE, conversationId, threadId, notificationCount, invokingDeviceId);
  }

  @Override
  public String toString() {
    return E.a(52043) + conversationId + "'" +
      E.a(52044) + threadId + "'" +
      E.a(52045) + notificationCount +
      "}";
  }
}
