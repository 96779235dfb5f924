package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.nina.mobile.listeners.PlaybackError;
import com.ixnotec.nina.mobile.listeners.PlaybackStopped;

/**
 * A prompt played from a raw resource of the app; the prompt player plays it with its media file
 * player, not as an audio stream.
 */
class LocalFileItem extends PlaybackRequest {
    private final int resourceId;

    LocalFileItem(DeferredObject<PlaybackStopped, PlaybackError, Object> listener, int resourceId) {
        super(InputType2.LOCAL_FILE, listener);
        this.resourceId = resourceId;
    }

    int getResourceId() {
        return resourceId;
    }

    @Override
    public com.ixnotec.dragon.toolkit.audio.AudioStream<AudioChunk> getAudioSource() {
        return null;
    }
}
