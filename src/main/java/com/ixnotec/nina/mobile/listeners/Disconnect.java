package com.ixnotec.nina.mobile.listeners;

/**
 * The connection was closed at a request.
 */
public final class Disconnect {
    public final long requestId;

    public Disconnect(long requestId) {
        this.requestId = requestId;
    }
}
