package com.ixnotec.nina.mobile.listeners;

/**
 * A disconnect could not be made.
 */
public final class DisconnectError {
    public enum Reason {
        ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;

    public DisconnectError(long requestId, Reason reason, Exception exception, String message) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
    }
}
