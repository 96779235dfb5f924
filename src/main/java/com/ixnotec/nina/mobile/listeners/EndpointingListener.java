package com.ixnotec.nina.mobile.listeners;

/**
 * Told where speech starts and ends.
 */
public interface EndpointingListener {
    void onStartOfSpeech(StartOfSpeech event);

    void onEndOfSpeech(EndOfSpeech event);
}
