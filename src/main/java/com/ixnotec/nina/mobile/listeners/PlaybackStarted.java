package com.ixnotec.nina.mobile.listeners;

/**
 * A prompt of a request started playing.
 */
public final class PlaybackStarted {
    public final long requestId;

    public PlaybackStarted(long requestId) {
        this.requestId = requestId;
    }
}
