package com.ixnotec.nina.mobile.listeners;

/**
 * The wake-up word listener failed for a request.
 */
public final class WakeupWordError {
    public final long requestId;

    public WakeupWordError(long requestId) {
        this.requestId = requestId;
    }
}
