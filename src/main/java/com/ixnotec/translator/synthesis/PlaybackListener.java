package com.ixnotec.translator.synthesis;

import com.ixnotec.translator.result.Error;

/**
 * Listen for events that happen during audio playback.
 */

public interface PlaybackListener {
    /**
     * A playback error occured
     * @param error The error that occured
     */
    void onPlaybackError(Error error);
    /**
     * The audio player queue has emptied
     */
    void onPlaybackQueueEmptied();
    /**
     * Sent when audio playback begins
     */
    void onPlaybackStarted();
    /**
     * Sent when audio playback is stopped
     */
    void onPlaybackStopped();

}
