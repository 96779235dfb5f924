package com.ralderel.sdk.core.notification;

public enum RalderelNotificationTag {
    MESSAGE,
    CALL,
    MISSED_CALL,
    UNKNOWN
}
