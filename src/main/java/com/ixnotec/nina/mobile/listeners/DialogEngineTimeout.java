package com.ixnotec.nina.mobile.listeners;

/**
 * The dialog engine's session of a request ends in secondsRemaining seconds.
 */
public final class DialogEngineTimeout {
    public final long requestId;
    public final int secondsRemaining;

    public DialogEngineTimeout(long requestId, int secondsRemaining) {
        this.requestId = requestId;
        this.secondsRemaining = secondsRemaining;
    }
}
