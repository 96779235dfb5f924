package sk.tb.mobapp.notification.types;

import sk.tb.mobapp.annotations.Since;

/**
 * Push notification tracking events.
 */
@Since("3.21")
public enum NotificationTrackPushEvent {
    /**
     * The push message notificaiton has been successfully decoded to device.
     * Around this time, the notification might arise on the device.
     */
    DECODE_SUCCESSFUL,

    /**
     * The message with push notification was received, but can not be decoded
     * to the device. Device will not see the notification.
     */
    DECODE_FAILED,

    /**
     * User tapped on the push notification. Usually this wil start the
     * device and open the related view.
     */
    TAP
}
