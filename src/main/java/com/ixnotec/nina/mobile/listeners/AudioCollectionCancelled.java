package com.ixnotec.nina.mobile.listeners;

/**
 * The audio collection of a request was cancelled.
 */
public final class AudioCollectionCancelled {
    public final long requestId;

    public AudioCollectionCancelled(long requestId) {
        this.requestId = requestId;
    }
}
