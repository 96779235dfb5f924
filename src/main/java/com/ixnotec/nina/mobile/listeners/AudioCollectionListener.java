package com.ixnotec.nina.mobile.listeners;

/**
 * Told when the recorder's audio of a request is collected or cancelled.
 */
public interface AudioCollectionListener {
    void onAudioCollected(AudioCollected event);

    void onAudioCollectionCancelled(AudioCollectionCancelled event);
}
