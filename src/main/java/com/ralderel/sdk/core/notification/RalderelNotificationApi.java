package com.ralderel.sdk.core.notification;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub;
import com.ralderel.sdk.core.internal.notification.NotificationApi;
import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallUiModelRepository;

import java.util.Map;

public interface RalderelNotificationApi {


    /**
     * Each call returns a new NotificationApi, not a shared instance.
     */
    public static RalderelNotificationApi createNotificationApi() {
        return new NotificationApi();
    }

    /**
     * Sets the device token
     */
    void setDeviceToken(String deviceToken);

    /**
     * Returns the device token
     */
    String getDeviceToken();

    /**
     * Sets notification channel id for new messages
     *
     * @param channelId to set
     */
    void setNewMessagesNotificationChannelId(Context applicationContext, String channelId);

    /**
     * Sets notification channel for missed calls
     *
     * @param channelId to set
     */
    void setMissedCallsNotificationChannelId(Context applicationContext, String channelId);

    /**
     * Sets notification channel id for incoming calls
     *
     * @param channelId to set
     */
    void setIncomingCallsNotificationChannelId(Context applicationContext, String channelId);

    /**
     * Gets notification channel id for new messages
     *
     * @return new messages notification channel id
     */
    String getNewMessagesNotificationChannelId();

    /**
     * Gets notification channel id for missed calls
     *
     * @return missed calls notification channel id
     */
    String getMissedCallsNotificationChannelId();

    /**
     * Gets notification channel id for incoming calls
     *
     * @return incoming calls channel id
     */
    String getIncomingCallsNotificationChannelId();

    /**
     * Static entry point for raw push data; it hands the data, context and the given api instance
     * to RalderelNotificationHelper and returns its result.
     */
    static boolean pushNotificationReceived(Context context, @NonNull Map<String, String> data, @NonNull RalderelNotificationApi notificationApi) {
        return RalderelNotificationHelper.onNotificationReceived(data, context, notificationApi);
    }

    /**
     * Only builds a notification from the raw data; unlike pushNotificationReceived, no api
     * instance is involved.
     */
    static RalderelNotification fromData(@NonNull Context context, @NonNull Map<String, String> data) {
        return RalderelNotificationHelper.getNotification(context, data);
    }

    boolean onMessageReceived(RalderelNotification notification, Context context);

    /**
     * Deprecated static shortcut that stores the configuration in the shared
     * IncomingCallUiModelRepository instance.
     */
    @Deprecated
    public static void setRalderelIncomingCallUiConfiguration(Context context, RalderelIncomingCallUiConfigurationStub ralderelIncomingCallUiConfiguration) {
        IncomingCallUiModelRepository.INSTANCE.setIncomingCallUiConfigurationHandler(context, ralderelIncomingCallUiConfiguration);
    }
}
