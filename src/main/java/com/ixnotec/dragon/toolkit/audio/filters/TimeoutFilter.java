package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest;

/**
 * Passes its input on unchanged and tells its listener once, when the audio that went through
 * reaches the timeout (ms).
 */
public class TimeoutFilter<AudioChunkType extends SensorSampleRequest> extends BufferFilter<AudioChunkType> {

    /** Told once, when the timeout is reached. */
    public interface Listener {
        void onTimeout();
    }

    private final int timeoutMs;
    private final Listener listener;
    private int elapsedMs;
    private boolean fired;

    public TimeoutFilter(int timeoutMs, Listener listener) {
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    @Override
    protected void onChunk(AudioChunkType chunk) {
        elapsedMs += chunk.durationMs;
        if (!fired && elapsedMs >= timeoutMs) {
            fired = true;
            listener.onTimeout();
        }
    }
}
