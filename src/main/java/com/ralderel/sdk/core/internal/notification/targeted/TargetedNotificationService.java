/*
 * A started service that handles a targeted notification action delivered in its intent extras.
 * onStartCommand converts the extras to a string map and reads a category and a JSON payload from
 * it. handleNotificationData restores the nested extras map and passes it, with the category, to
 * handleTargetedNotificationActions. Each branch stops the service, and binding is not supported.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper;

import java.util.Map;

import strings.E;

public class TargetedNotificationService extends Service {

    private void handleNotificationData(
            Map<String, Object> notificationData,
            String category
    ) {
        Map<String, String> extras = null;
        Object extrasObject = notificationData.get(E.a(41789));
        // instanceof is false for null and for any non-map value, and in that case nothing is
        // handled.
        if (extrasObject instanceof Map) {
            //noinspection unchecked
            extras = (Map<String, String>) extrasObject;
            TargetedNotificationHandlerKt.handleTargetedNotificationActions(category, extras);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Map<String, String> notificationData = RalderelNotificationHelper.convertExtrasToNotificationData(intent.getExtras());
            String category = notificationData.get(E.a(41790));
            String notificationDataJson = notificationData.get(E.a(41791));
            // If either value is missing the service stops without doing any work.
            if (category == null || notificationDataJson == null) {
                stopSelf();
            } else {
                Map<String, Object> map = TargetedNotificationHandlerKt.restoreMapFromJson(notificationDataJson);
                handleNotificationData(map, category);
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // START_NOT_STICKY stops the system from recreating the service after it is killed unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }
}
