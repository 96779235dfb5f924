package com.ixnotec.nina.mobile.listeners;

/**
 * A connection could not be made.
 */
public final class ConnectError {
    public enum Reason {
        EXCEPTION,
        ILLEGAL_STATE_CONNECTED,
        ILLEGAL_STATE_CONNECTING_ATTEMPT,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
        NETWORK_UNREACHABLE,
        OTHER
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;

    public ConnectError(long requestId, Reason reason, Exception exception, String message) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
    }
}
