/*
 * Base for filters that serve exactly one downstream listener, the sink. Its pull, availableCount
 * and drainTo answer only that listener and give null, 0 or nothing to any other. Subclasses
 * supply chunks through nextChunk and raise events with the notify methods. While no sink is
 * attached, a frames-dropped or source-closed event is remembered in a flag. Attaching a sink
 * posts a runnable that replays those flags together with a pending-chunks check.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamHandle;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest;
import com.ixnotec.dragon.toolkit.util.Logger2;

import java.util.List;

import strings.NativeReporter;

/**
 * A filter that processes chunks from one input for a single attached sink.
 *
 */
public abstract class ChunkFilter <InputType extends SensorSampleRequest, OutputType extends SensorSampleRequest> extends AudioStreamHandle<InputType, OutputType> {
    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the
     * constructing thread, and replays run there.
     */
    private final Handler handler;
    private AudioStreamListener<OutputType> sink;
    private boolean closed;
    private boolean framesDroppedPending;

    public ChunkFilter() {
        handler = new Handler();
    }

    @Override
    public void setInput(AudioStream<InputType> input) {
        // A remembered close is cleared only when the new input reports itself active, so a sink
        // attached later does not hear a stale close.
        if (closed && input.isActive()) {
            closed = false;
        }

        super.setInput(input);
    }

    @Override
    public final OutputType pull(AudioStreamListener<OutputType> listener) {
        if (listener == sink) {
            return (OutputType) nextChunk();
        } else {
            return null;
        }
    }

    @Override
    protected final void addListener(final AudioStreamListener<OutputType> listener) {
        // Attaching replaces any previous sink without calling onSinkDetached for it.
        sink = listener;
        onSinkAttached(listener);
        
        // deferred notification of the pending state
	handler.post(new Runnable() {
	    @Override
	    public void run() {
                // Skips the replay if another sink replaced this one before the runnable ran.
                // Otherwise events arrive in the order dropped, available, closed.
                if (listener != sink) return;
                
                if (framesDroppedPending) {
                    framesDroppedPending = false;
                    listener.framesDropped(ChunkFilter.this);
                }
                if (!isEmpty()) {
                    listener.chunksAvailable(ChunkFilter.this);
                }
                if (closed) {
                    listener.sourceClosed(ChunkFilter.this);
                }
            }
        });
    }

    protected void onSinkAttached(AudioStreamListener<OutputType> listener) { }
    protected void onSinkDetached(AudioStreamListener<OutputType> listener) { }
    
    protected abstract SensorSampleRequest nextChunk();

    /**
     * The default pulls one chunk at a time until nextChunk returns null; subclasses that keep
     * their own output list override it.
     */
    protected void drainOutput(List<OutputType> drain) {
        SensorSampleRequest chunk;
        while ((chunk = nextChunk()) != null) {
            drain.add((OutputType) chunk);
        }
    }

    @Override
    public final int availableCount(AudioStreamListener<OutputType> listener) {
        if (listener == sink) {
            return size();
        } else {
            return 0;
        }
    }

    @Override
    public final void drainTo(AudioStreamListener<OutputType> listener, List<OutputType> drain) {
        if (listener == sink) {
            drainOutput(drain);
        }
    }

    @Override
    protected final void removeListener(AudioStreamListener<OutputType> listener) {
        if (listener == sink) {
            sink = null;
            onSinkDetached(listener);
        } else {
            // A listener that is not the sink is only logged, and the current sink stays attached.
            Logger2.logWarning(this, NativeReporter.decode(47584));
        }
    }

    protected void notifyChunksAvailable() {
        // Unlike the other events, this one is not remembered without a sink; the attach replay
        // checks isEmpty instead.
        if (sink != null) {
            sink.chunksAvailable(this);
        }
    }

    protected void notifyFramesDropped() {
        if (sink != null) {
            sink.framesDropped(this);
        } else {
            // remember it until a sink attaches
            framesDroppedPending = true;
        }
    }

    protected void notifySourceClosed() {
        // The flag is set only when no sink is attached. With a sink, every call reaches it; once
        // the flag is set, later calls do nothing until setInput clears it.
        if (!closed) {
            if (sink != null) {
                sink.sourceClosed(this);
            } else {
                closed = true;
            }
        }
    }
}
