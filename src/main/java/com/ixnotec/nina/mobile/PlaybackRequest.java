/*
 * Pairs a player with the deferred listener that is settled with a playback stop or a playback
 * error; subclasses supply the audio to play.
 */
package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.nina.mobile.listeners.PlaybackError;
import com.ixnotec.nina.mobile.listeners.PlaybackStopped;

/**
 * Structure for representing a playback request.
 */
abstract class PlaybackRequest {
    public final InputType2 player;
    public final DeferredObject<PlaybackStopped, PlaybackError, Object> listener;

    public PlaybackRequest(InputType2 player, DeferredObject<PlaybackStopped, PlaybackError, Object> listener) {
        this.player = player;
        this.listener = listener;
    }

    /**
     * Each subclass provides the stream of audio chunks for this request.
     */
    public abstract com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> getAudioSource();
}
