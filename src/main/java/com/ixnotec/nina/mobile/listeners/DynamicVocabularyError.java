package com.ixnotec.nina.mobile.listeners;

/**
 * The dynamic vocabulary could not be set.
 */
public final class DynamicVocabularyError {
    public enum Reason {
        EMPTY_TEXT,
        ILLEGAL_STATE_CONNECTING_ATTEMPT,
        ILLEGAL_STATE_DISCONNECTED,
        ILLEGAL_STATE_DISCONNECTING_ATTEMPT,
        INTERPRETATION_IN_PROGRESS,
        NULL_TEXT,
        OTHER,
        SESSION_EXPIRED
    }

    public final long requestId;
    public final Reason reason;
    public final Exception exception;
    public final String message;

    public DynamicVocabularyError(long requestId, Reason reason, Exception exception, String message) {
        this.requestId = requestId;
        this.reason = reason;
        this.exception = exception;
        this.message = message;
    }
}
