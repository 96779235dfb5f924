package com.ixnotec.nina.mobile.listeners;

/**
 * The recorder failed.
 */
public final class RecordingError {
    public enum Reason {
        CONTROLLER_IS_BUSY,
        ILLEGAL_STATE_CONNECTING_ATTEMPT,
        ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
        RECORD_AUDIO_PERMISSION_DENIED,
        RECORD_ERROR
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;

    public RecordingError(long requestId, Reason reason, Exception exception, String message) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
    }
}
