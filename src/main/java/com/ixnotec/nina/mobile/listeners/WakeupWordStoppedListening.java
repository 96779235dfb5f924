package com.ixnotec.nina.mobile.listeners;

/**
 * The wake-up word listener stopped for a request.
 */
public final class WakeupWordStoppedListening {
    public final long requestId;

    public WakeupWordStoppedListening(long requestId) {
        this.requestId = requestId;
    }
}
