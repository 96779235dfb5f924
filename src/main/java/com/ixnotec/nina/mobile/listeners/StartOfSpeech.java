package com.ixnotec.nina.mobile.listeners;

/**
 * The recorder heard the start of speech.
 */
public final class StartOfSpeech {
    public final long requestId;

    public StartOfSpeech(long requestId) {
        this.requestId = requestId;
    }
}
