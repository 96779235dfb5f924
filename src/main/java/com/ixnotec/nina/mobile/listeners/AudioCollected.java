package com.ixnotec.nina.mobile.listeners;

/**
 * The audio that the recorder collected for a request.
 */
public final class AudioCollected {
    public final long requestId;
    public final byte[] data;

    public AudioCollected(long requestId, byte[] data) {
        this.requestId = requestId;
        this.data = data;
    }
}
