package com.ixnotec.nina.mobile.listeners;

/**
 * The recorder heard the end of speech.
 */
public final class EndOfSpeech {
    public final long requestId;

    public EndOfSpeech(long requestId) {
        this.requestId = requestId;
    }
}
