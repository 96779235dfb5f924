/*
 * Mutable notification settings; ralderelSharedKey names the preference entry that holds the
 * shared secret.
 */
package com.ralderel.sdk.core.internal.notification

object NotificationConstants {
    var NOTIFICATION_REQUEST_CODE = 1777
    var ralderelSharedKey = strings.NativeReporter.a(7807)
    var notificationVersion = 2
}
