package com.ixnotec.nina.mobile.listeners;

/**
 * A prompt could not be played.
 */
public final class PlaybackError {
    public enum Reason {
        EXCEPTION,
        ILLEGAL_STATE_CONNECTING_ATTEMPT,
        ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
        NULL_PROMPT,
        OTHER
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;
    private final boolean queueEmpty;

    public PlaybackError(long requestId, Reason reason, Exception exception, String message, boolean queueEmpty) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
        this.queueEmpty = queueEmpty;
    }

    /** Whether no other playback waits after this one. */
    public boolean isQueueEmpty() {
        return queueEmpty;
    }
}
