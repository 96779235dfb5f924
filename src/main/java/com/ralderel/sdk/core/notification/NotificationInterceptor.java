package com.ralderel.sdk.core.notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * Notification Interceptor provides possibility to handle an incoming notification.
 */
public interface NotificationInterceptor {

    /**
     *
     * @param notification - the incoming notification
     * @param pushNotificationTag - the tag of the notification
     * @return it is possible to return a modified notification or return a null
     */
    @Nullable
    RalderelNotification onIntercept(@NonNull RalderelNotification notification, RalderelNotificationTag pushNotificationTag);
}
