package com.ixnotec.translator.recognition;

/**
 * Receives raw audio chunks while collection runs; a cancel is reported through its own callback,
 * not as an empty chunk.
 */
public interface AudioCollectionListener {
    /**
     * Receives audio as it is collected.
     *
     * @param audio the collected audio
     */
    void onAudioCollected(byte[] audio);

    /**
     * Notifies an audio data collection cancel.
     */
    void onAudioCollectionCancelled();
}
