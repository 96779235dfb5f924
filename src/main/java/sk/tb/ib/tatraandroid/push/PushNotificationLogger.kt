package sk.tb.ib.tatraandroid.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.mobapp.notification.types.NotificationTrackPushEvent
import sk.tb.mobapp.notification.types.NotificationTrackPushRequest

/**
 * Helper object for logging push notification track events
 */
object PushNotificationLogger {
    /**
     * Sends a push notification track event
     * 
     * @param notificationId ID of the notification received
     * @param event Type of track event
     */
    fun logPushNotification(notificationId: String?, event: NotificationTrackPushEvent) {
        // Each call makes a new scope that is never cancelled, so the request runs on the IO pool
        // and outlives the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // Every Throwable is caught, so a failed track request never reaches the caller.
            try {
                TatraApp.instance().component().notificationApi().trackPush(
                    NotificationTrackPushRequest(notificationId, event)
                )
            } catch (e: Throwable) {
                // tracking failures are ignored
            }
        }
    }
}
