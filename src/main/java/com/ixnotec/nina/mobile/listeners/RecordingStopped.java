package com.ixnotec.nina.mobile.listeners;

/**
 * The recorder stopped for a request.
 */
public final class RecordingStopped {
    public final long requestId;

    public RecordingStopped(long requestId) {
        this.requestId = requestId;
    }
}
