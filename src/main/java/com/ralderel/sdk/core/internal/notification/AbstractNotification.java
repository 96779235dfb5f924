package com.ralderel.sdk.core.internal.notification;

/**
 * A push of the engagement server, parsed: its type, the conversation and thread it belongs to,
 * its unread count and the notification channel it is shown on.
 */
public abstract class AbstractNotification {
  public final ENotificationType type;
  public final String conversationId;
  public final String threadId;
  public final int notificationCount;
  public final String channelId;

  protected AbstractNotification(final ENotificationType type,
                                 final String conversationId,
                                 final String threadId,
                                 final int notificationCount,
                                 final String channelId) {
    this.type = type;
    this.conversationId = conversationId;
    this.threadId = threadId;
    this.notificationCount = notificationCount;
    this.channelId = channelId;
  }
}
