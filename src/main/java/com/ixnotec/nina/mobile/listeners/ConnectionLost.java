package com.ixnotec.nina.mobile.listeners;

/**
 * An open connection was lost.
 */
public final class ConnectionLost {
    public enum Reason {
        OTHER,
        SESSION_EXPIRED
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;

    public ConnectionLost(long requestId, Reason reason, Exception exception, String message) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
    }
}
