package com.ralderel.sdk.core.internal.notification;

/**
 * Thrown when push data is not a notification of this SDK, or cannot be read.
 */
public class InvalidRalderelNotificationException extends Exception {

    public InvalidRalderelNotificationException(String message) {
        super(message);
    }

    public InvalidRalderelNotificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
