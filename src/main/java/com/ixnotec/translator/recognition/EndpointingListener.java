package com.ixnotec.translator.recognition;

/**
 * Callbacks for the start and end of speech detected in the incoming audio.
 */
public interface EndpointingListener {

    /**
     * Notifies the start of speech as detected on the audio input device.
     */
    void onStartOfSpeech();

    /**
     * Notifies the end of speech as detected on the audio input device.
     */
    void onEndOfSpeech();
}
