package com.ixnotec.nina.mobile.listeners;

/**
 * Told of prompt playback.
 */
public interface PlaybackListener {
    void onPlaybackStarted(PlaybackStarted event);

    void onPlaybackStopped(PlaybackStopped event);

    void onPlaybackError(PlaybackError event);

    void onPlaybackQueueEmptied(PlaybackQueueEmptied event);
}
