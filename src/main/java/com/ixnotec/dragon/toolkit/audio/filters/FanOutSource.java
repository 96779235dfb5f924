/*
 * Copies one input stream to any number of listeners, each reading at its own pace. Incoming
 * chunks are appended once to a shared ChunkBuffer, and each listener holds its own Reader on that
 * buffer. The listeners and listenerBuffers lists are index-aligned: the listener at index i reads
 * through the reader at index i, so addListener and removeListener must change both together.
 * Every input event is relayed to all current listeners, which then pull or drain from their own
 * readers.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamHandle;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest;
import com.ixnotec.dragon.toolkit.audio.util.ChunkBuffer;
import com.ixnotec.dragon.toolkit.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.NativeReporter;

/**
 * An audio source that takes input from a single stream and pushes it out to
 * multiple connected stream sinks on a single thread. Any listeners that
 * attach while the source is not open are notified immediately that the
 * source is closed.
 *
 */
public class FanOutSource<AudioChunkType extends SensorSampleRequest> extends AudioStreamHandle<AudioChunkType, AudioChunkType> {
    /**
     * CopyOnWriteArrayList lets the notification loops iterate over a snapshot even if a callback
     * adds or removes a listener.
     */
    private final List<AudioStreamListener<AudioChunkType>> listeners;
    private final ChunkBuffer<AudioChunkType> chunkBuffer;
    /**
     * Entry i is the reader for listeners entry i; the two lists must stay the same length and
     * order.
     */
    private final List<ChunkBuffer<AudioChunkType>.Reader> listenerBuffers;
    
    public FanOutSource() {
        listeners = new CopyOnWriteArrayList<AudioStreamListener<AudioChunkType>>();
        chunkBuffer = new ChunkBuffer<AudioChunkType>();
        listenerBuffers = new ArrayList<ChunkBuffer<AudioChunkType>.Reader>();
    }
    
    @Override
    public int availableCount(AudioStreamListener<AudioChunkType> listener) {
        // A listener that was never added gets 0 rather than an error.
        final int index = listeners.indexOf(listener);
        if (index != -1) {
            return listenerBuffers.get(index).size();
        } else {
            return 0;
        }
    }

    @Override
    public AudioChunkType pull(AudioStreamListener<AudioChunkType> listener) {
        final int index = listeners.indexOf(listener);
        if (index != -1) {
            ChunkBuffer<AudioChunkType>.Reader listenerChunks = listenerBuffers.get(index);
            // A reader that reports a size but returns null is logged as an error, and the call
            // yields null.
            if (listenerChunks.size() > 0) {
                AudioChunkType chunk = listenerChunks.next();
                if (chunk != null) {
                    return chunk;
                } else {
                    Logger2.logErrorMessage(this, NativeReporter.decode(47471));
                }
            }
        } else {
            Logger2.logWarning(this, NativeReporter.decode(47472));
        }

        return null;
    }
    
    @Override
    public void drainTo(AudioStreamListener<AudioChunkType> listener, List<AudioChunkType> drain) {
      final int index = listeners.indexOf(listener);
      if (index != -1) {
        ChunkBuffer<AudioChunkType>.Reader listenerChunks = listenerBuffers.get(index);
        // Reads until the reader returns null; unlike pull, it does not check size first.
        AudioChunkType chunk = listenerChunks.next();
        while (chunk != null) {
          drain.add(chunk);
          chunk = listenerChunks.next();
        }
      } else {
        Logger2.logWarning(this, NativeReporter.decode(47470));
      }
    }  

    @Override
    public void onFramesDropped(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> handle) {
        for (AudioStreamListener<AudioChunkType> listener : listeners) {
           listener.framesDropped(this);
       }    
    }

    @Override
    public void onChunksAvailable(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> handle) {
        // Chunks are stored once in the shared buffer for every reader. Listeners are notified
        // only when something actually arrived.
        if (input.availableCount(handle) > 0) {
            for (AudioChunkType chunk : input.drainChunks(handle)) {
                chunkBuffer.add(chunk);
            }
            
            for (AudioStreamListener<AudioChunkType> listener : listeners) {
                listener.chunksAvailable(this);
            }
        }
    }

    @Override
    public void onSourceClosed(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> handle) {
        for (AudioStreamListener<AudioChunkType> listener : listeners) {
            listener.sourceClosed(this);
        }
    }

    @Override
    protected void addListener(AudioStreamListener<AudioChunkType> listener) {
        listeners.add(listener);
        // Added right after its listener so both lists keep the same index for it.
        listenerBuffers.add(chunkBuffer.newReader());

        // A listener attached while the source is not open hears sourceClosed at once, inside this
        // call.
        if (!isOpen()) {
            listener.sourceClosed(this);
        }
    }

    @Override
    protected void removeListener(AudioStreamListener<AudioChunkType> listener) {
        final int index = listeners.indexOf(listener);
        if (index >= 0) {
            listeners.remove(index);
            // Removing by the same index keeps the lists aligned, and the removed reader is
            // closed.
            listenerBuffers.remove(index).close();
        } else {
            Logger2.logWarning(this, NativeReporter.decode(47473));
        }
    }

    @Override
    public AudioFormat getFormat() {
        return inputFormat();
    }

    @Override
    public boolean isActive() {
        return isOpen();
    }

    @Override
    public int size() {
        // Always logs and throws, since each listener has its own count; per-listener counts come
        // from availableCount.
        String s = NativeReporter.decode(47474);
        Logger2.logErrorMessage(this, s);
        throw new UnsupportedOperationException(s);
    }
}
