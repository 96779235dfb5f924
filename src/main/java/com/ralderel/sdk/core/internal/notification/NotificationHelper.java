/*
 * Static helpers for interpreting the SDK's notifications. They map between the internal type enum
 * and the public tag, copy a payload into intent extras, get the launch intent, and check whether
 * the app is in the foreground. They also detect and parse payloads: the Firebase format is tried
 * first, then the custom format, and null means neither matched.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralderel.sdk.core.internal.notification.custom.CustomNotificationHelper;
import com.ralderel.sdk.core.internal.notification.firebase.FirebaseNotificationHelper;
import com.ralderel.sdk.core.notification.RalderelNotificationTag;

import java.util.List;
import java.util.Map;

import strings.E;

/**
 * Helper with functionality used to interpret Ralderel notifications
 */
public class NotificationHelper {

    private NotificationHelper() {

    }

    public static final String DEFAULT_CHANNEL_ID_NEW_MESSAGES = null;
    public static final String DEFAULT_CHANNEL_ID_INCOMING_CALLS = null;
    public static final String DEFAULT_CHANNEL_ID_MISSED_CALLS = null;

    static {
        E.a(NotificationHelper.class, 778);
    }

    /**
     * Only three types have a tag; REVOKE_CALL, READ_MESSAGE and any others give UNKNOWN. A null
     * type throws NullPointerException from the enum switch.
     */
    public static RalderelNotificationTag convertENotificationTypeToNotificationTag(ENotificationType type) {
        switch (type) {
            case INCOMING_CALL:
                return RalderelNotificationTag.CALL;
            case NEW_MESSAGE:
                return RalderelNotificationTag.MESSAGE;
            case MISSED_CALL:
                return RalderelNotificationTag.MISSED_CALL;
            default:
                return RalderelNotificationTag.UNKNOWN;
        }
    }

    /**
     * CALL gives one string, and every other tag, MESSAGE included, gives the other.
     */
    public static String convertTagToENotificationTypeString(RalderelNotificationTag tag) {
        switch (tag) {
            case CALL:
                return E.a(23746);
            default:
                return E.a(23745);
        }
    }

    /**
     * Each entry becomes a String extra. A key already on the intent is overwritten, and an empty
     * map leaves the intent unchanged.
     */
    public static void createIntentBundleFromMap(Intent intent, Map<String, String> data) {
        for( Map.Entry<String, String> entry : data.entrySet() ) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity, so callers
     * must handle null.
     */
    public static Intent getLauncherActivity(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager
                .getLaunchIntentForPackage(context.getPackageName());
        return launchIntent;
    }

    /**
     * Returns CALLING's name only for an exact match with one constant; any other input gives a
     * fixed fallback string. A null argument throws NullPointerException because equals is called
     * on it.
     */
    public static String hasCallState(String callState) {
        if (callState.equals(E.a(23747))) {
            return ENotificationCallState.CALLING.name();
        }
        return E.a(23748);
    }

    /**
     * Counts as foreground only a process whose name equals the package name and whose importance
     * is exactly IMPORTANCE_FOREGROUND; a separately named process of the same app does not count.
     * A null process list gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(E.a(23749));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for( ActivityManager.RunningAppProcessInfo appProcess : appProcesses ) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess
                    .processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the whole payload just to test it, so it can throw the same exception as
     * parseRalderelNotification.
     */
    public static boolean isRalderelNotification( Map<String, String> notificationData ) throws InvalidRalderelNotificationException {
        return parseRalderelNotification(notificationData) != null;
    }

    /**
     * Because the Firebase check runs first, a payload that both checks accept is parsed as
     * Firebase. An exception means a format matched but the payload was invalid.
     */
    public static AbstractNotification parseRalderelNotification( Map<String, String> notificationData ) throws InvalidRalderelNotificationException {
        if (FirebaseNotificationHelper.isFirebaseNotification(notificationData)) {
            return FirebaseNotificationHelper.parse(notificationData);
        }
        if (CustomNotificationHelper.isCustomNotification(notificationData)) {
            return CustomNotificationHelper.parse(notificationData);
        }
        //null returned if it does not hold current notification type
        return null;
    }
}
