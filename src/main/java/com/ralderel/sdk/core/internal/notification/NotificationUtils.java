/*
 * Creates and configures notification channels and dismisses posted notifications.
 * createNotificationChannel picks a starting importance and a localised name from the notification
 * type. It then applies the per-type settings and registers the channel with the system
 * NotificationManager.
 */
package com.ralderel.sdk.core.internal.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.R;

import strings.E;

public class NotificationUtils {

    private static final String TAG = null;

    static {
        E.a(NotificationUtils.class, 801);
    }

    private NotificationUtils() {
    }

    /**
     * Runs before the channel is registered, because after creation an app can no longer change a
     * channel's sound, vibration or importance.
     */
    @TargetApi( Build.VERSION_CODES.O )
    private static void configureChannelByNotificationType( ENotificationType notificationType, NotificationChannel channel ) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.enableVibration(true);
        channel.setShowBadge(false); //otherwise we get red dot of notification app on the screen launcher icon

        // NEW_MESSAGE and MISSED_CALL share a branch. REVOKE_CALL, READ_MESSAGE and other types
        // keep the constructor importance and the system default sound.
        switch (notificationType) {
            case NEW_MESSAGE:
            case MISSED_CALL:
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                        .build()); //notifications channel sound by default
                // Overrides the DEFAULT importance chosen at construction, so only types that
                // reach the default branch end with DEFAULT.
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                break;
            case INCOMING_CALL:
                channel.setSound(Settings.System.DEFAULT_RINGTONE_URI, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                        .build());

                //vibrate 2000 ms, pause 200 ms, four times
                channel.setVibrationPattern(new long[] {0, 2000, 200, 2000, 200, 2000, 200, 2000});
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                break;
            default:
        }
    }

    /**
     * Needs API 26, since NotificationChannel exists only from there. For example, INCOMING_CALL
     * starts at HIGH, while NEW_MESSAGE starts at DEFAULT and is raised to HIGH in
     * configureChannelByNotificationType. If a channel with this id already exists, the system
     * keeps its sound and vibration and does not raise its importance.
     */
    public static void createNotificationChannel( @NonNull Context context, String channelId, ENotificationType notificationType ) {
        int importance = (notificationType == ENotificationType.INCOMING_CALL) ?
                NotificationManager.IMPORTANCE_HIGH :
                NotificationManager.IMPORTANCE_DEFAULT; //notifications channel sound by default

        CharSequence name = getNotificationChannelName(context, notificationType);
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);

        configureChannelByNotificationType(notificationType, notificationChannel);
        NotificationManager notificationManager = ( NotificationManager ) context.getSystemService(E.a(50758));
        notificationManager.createNotificationChannel(notificationChannel);
        new StringBuilder().append(E.a(50759)).append(notificationType);
    }

    /**
     * Cancels by the pair (tag, tag.hashCode()), so it removes only a notification posted with
     * that same pair. A null tag throws NullPointerException.
     */
    public static void dismissNotification( Context context, String tag ) {
        final NotificationManager notificationManager = ( NotificationManager ) context.getSystemService(E.a(50760));
        notificationManager.cancel(tag, tag.hashCode());
    }

    /**
     * REVOKE_CALL, READ_MESSAGE and any other type without its own case get the "others" channel
     * name.
     */
    private static String getNotificationChannelName( Context context, ENotificationType notificationType ) {
        switch (notificationType) {
            case NEW_MESSAGE:
                return context.getString(R.string.ralderel_notification_channel_new_messages);
            case INCOMING_CALL:
                return context.getString(R.string.ralderel_notification_channel_incoming_calls);
            case MISSED_CALL:
                return context.getString(R.string.ralderel_notification_channel_missed_calls);
            default:
                return context.getString(R.string.ralderel_notification_channel_others);
        }
    }

}
