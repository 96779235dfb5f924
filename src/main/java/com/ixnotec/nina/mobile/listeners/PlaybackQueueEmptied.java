package com.ixnotec.nina.mobile.listeners;

/**
 * No playback is left in the queue.
 */
public final class PlaybackQueueEmptied {
    public final long requestId;

    public PlaybackQueueEmptied(long requestId) {
        this.requestId = requestId;
    }
}
