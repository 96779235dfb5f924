package com.ixnotec.dragon.toolkit.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of audio chunks. Each listener pulls its own chunks: a stream keeps what a listener has
 * not taken yet, and tells it when more are there.
 */
public abstract class AudioStream<T extends SensorSampleRequest> {

    protected abstract void addListener(AudioStreamListener<T> listener);

    protected abstract void removeListener(AudioStreamListener<T> listener);

    /** The next chunk for this listener, or null. */
    public abstract T pull(AudioStreamListener<T> listener);

    public abstract int availableCount(AudioStreamListener<T> listener);

    public abstract void drainTo(AudioStreamListener<T> listener, List<T> drain);

    public List<T> drainChunks(AudioStreamListener<T> listener) {
        List<T> chunks = new ArrayList<>();
        drainTo(listener, chunks);
        return chunks;
    }

    public abstract AudioFormat getFormat();

    /** Whether more chunks may still come. */
    public abstract boolean isActive();

    public abstract int size();

    public boolean isEmpty() {
        return size() == 0;
    }
}
