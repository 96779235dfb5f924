package com.ixnotec.nina.mobile.listeners;

/**
 * A prompt of a request stopped playing.
 */
public final class PlaybackStopped {
    public final long requestId;
    private final boolean queueEmpty;

    public PlaybackStopped(long requestId, boolean queueEmpty) {
        this.requestId = requestId;
        this.queueEmpty = queueEmpty;
    }

    /** Whether no other playback waits after this one. */
    public boolean isQueueEmpty() {
        return queueEmpty;
    }
}
