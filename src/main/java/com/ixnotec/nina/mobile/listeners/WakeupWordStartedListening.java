package com.ixnotec.nina.mobile.listeners;

/**
 * The wake-up word listener started for a request.
 */
public final class WakeupWordStartedListening {
    public final long requestId;

    public WakeupWordStartedListening(long requestId) {
        this.requestId = requestId;
    }
}
