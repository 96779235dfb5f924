package com.ixnotec.dragon.toolkit.audio;

import java.util.List;

/**
 * Base of a stream that makes its own chunks (a capture): one sink reads them through nextChunk,
 * and the subclass tells the sink when chunks are there and when the source has closed. A close
 * with no sink attached is told to the next sink that attaches.
 */
public abstract class ChunkSource<T extends SensorSampleRequest> extends AudioStream<T> {
    private AudioStreamListener<T> sink;
    private boolean closed;

    /** The next chunk to hand out, or null when none is waiting. */
    protected abstract T nextChunk();

    @Override
    protected void addListener(AudioStreamListener<T> listener) {
        sink = listener;
        if (!isEmpty()) {
            listener.chunksAvailable(this);
        }
        if (closed) {
            listener.sourceClosed(this);
        }
    }

    @Override
    protected void removeListener(AudioStreamListener<T> listener) {
        if (listener == sink) {
            sink = null;
        }
    }

    @Override
    public T pull(AudioStreamListener<T> listener) {
        return listener == sink ? nextChunk() : null;
    }

    @Override
    public int availableCount(AudioStreamListener<T> listener) {
        return listener == sink ? size() : 0;
    }

    @Override
    public void drainTo(AudioStreamListener<T> listener, List<T> drain) {
        if (listener != sink) {
            return;
        }
        for (T chunk = nextChunk(); chunk != null; chunk = nextChunk()) {
            drain.add(chunk);
        }
    }

    protected void notifyChunksAvailable() {
        if (sink != null) {
            sink.chunksAvailable(this);
        }
    }

    protected void notifySourceClosed() {
        closed = true;
        if (sink != null) {
            sink.sourceClosed(this);
        }
    }
}
