package com.ixnotec.nina.mobile.listeners;

/**
 * A request ended without an interpretation.
 */
public final class InterpretationError {
    public enum Reason {
        CANCELLED,
        CONTROLLER_IS_BUSY,
        DIALOG_ENGINE_URL_NOT_SET,
        EXCEPTION,
        ILLEGAL_STATE_CONNECTING_ATTEMPT,
        ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
        INTERPRETATION_ERROR,
        NETWORK_SEND,
        OTHER,
        RECORD_AUDIO_PERMISSION_DENIED,
        RECORD_ERROR,
        SESSION_EXPIRED
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;

    public InterpretationError(long requestId, Reason reason, Exception exception, String message) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
    }
}
