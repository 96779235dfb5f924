/*
 * Passes its input through unchanged to ChunkFilter's single sink. Every input event is re-raised
 * through the notify methods, and size and nextChunk read straight from the input, so nothing is
 * held here. It is active only while an input is set and that input reports itself active.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest;

/**
 * A filter that forwards chunks without processing them, and reports
 * the active state of its input source.
 *
 */
public class ForwardingFilter<AudioChunkType extends SensorSampleRequest> extends ChunkFilter<AudioChunkType, AudioChunkType> {

    @Override
    public void onChunksAvailable(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> listener) {
        notifyChunksAvailable();
    }

    @Override
    public void onFramesDropped(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> listener) {
        notifyFramesDropped();
    }

    @Override
    protected void onSourceClosed(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> listener) {
        notifySourceClosed();
    }

    @Override
    public AudioFormat getFormat() {
        return inputFormat();
    }

    @Override
    public boolean isActive() {
        AudioStream<AudioChunkType> inputSource = input();
        return (inputSource != null && inputSource.isActive());
    }

    @Override
    public int size() {
        return inputSize();
    }

    /**
     * Chunks stay in the input until the sink takes them, so the inherited drainOutput pulls them
     * one by one from the input.
     */
    @Override
    protected SensorSampleRequest nextChunk() {
        return nextInputChunk();
    }
}
