package com.ixnotec.nina.mobile.listeners;

/**
 * The connection of a request is up.
 */
public final class Connect {
    public final long requestId;

    public Connect(long requestId) {
        this.requestId = requestId;
    }
}
