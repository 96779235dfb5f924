package com.ixnotec.nina.mobile.listeners;

/**
 * The recorder started for a request.
 */
public final class RecordingStarted {
    public final long requestId;

    public RecordingStarted(long requestId) {
        this.requestId = requestId;
    }
}
