package com.ralderel.sdk.core.internal.notification;

public enum ENotificationCallState {
    IDLE,
    CALLING,
    ACTIVE
}
