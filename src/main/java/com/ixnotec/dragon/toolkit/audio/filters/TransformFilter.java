/*
 * Runs a per-chunk transform on a private looper thread and delivers the results to the single
 * sink on the thread that created the filter. Input is drained into pendingInput, which is shared
 * with the worker under lock, and into unprocessed. A posted runnable takes every pending chunk,
 * calls configure once with the first chunk's format, and transforms the batch. It posts the
 * results back through outputHandler, where they join output and their inputs leave unprocessed.
 * An optional threshold delays processing until enough input has been collected. The sink hears
 * sourceClosed, and the worker thread stops, only once the input is closed and unprocessed is
 * empty.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest;
import com.ixnotec.dragon.toolkit.util.LooperThread;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import strings.NativeReporter;

/**
 * A filter that transforms an incoming chunk in to one or more chunks.
 * 
 */
public abstract class TransformFilter <InChunkType extends SensorSampleRequest, OutChunkType extends SensorSampleRequest> extends ChunkFilter<InChunkType, OutChunkType> {
    /**
     * Read and set only inside the worker runnable, so configure runs once, before the first
     * transform.
     */
    private boolean initialized;
    private final Handler workerHandler;  // runs on the worker thread
    private final Handler outputHandler;  // runs on the creating thread
    private LooperThread thread;
    private final LinkedList<InChunkType> pendingInput = new LinkedList<InChunkType>();  // waiting for the worker thread
    private final Object lock;  // guards pendingInput

    /**
     * Reduced by each queued chunk's duration; work is posted once it is zero or below, and it
     * stays there. Example: with 100 and 40 ms chunks, nothing is posted after the first two (60,
     * then 20 left), and the third (-20) starts processing.
     */
    private int threshold;        // input (ms) to collect before processing starts. 0 for immediate mode
    private final ArrayList<InChunkType> scratch;

    /**
     * Empty means every queued input has had its output delivered; only the outputHandler runnable
     * removes entries.
     */
    final LinkedList<InChunkType> unprocessed = new LinkedList<InChunkType>();
    /**
     * Filled only by the outputHandler runnable, and read by the sink through size, nextChunk and
     * drainOutput.
     */
    final LinkedList<OutChunkType> output = new LinkedList<OutChunkType>();

    public TransformFilter() {
        this(0);
    }
    
    /**
     * The argument becomes the threshold in milliseconds, and 0 processes each batch as it
     * arrives. The worker thread starts here, so its handler exists before any input arrives.
     */
    public TransformFilter(int toolkitOptimize) {
        // set up worker thread
        String name = NativeReporter.decode(47483);
        thread = new LooperThread(name);
        thread.start();
        workerHandler = thread.getHandler();

        // handler on the creating thread
        outputHandler = new Handler();

        this.threshold = toolkitOptimize;
        this.lock = new Object();
        this.scratch = new ArrayList<InChunkType>();
    }

    protected abstract OutChunkType[] transform(InChunkType raw);

    @Override
    protected void drainOutput(List<OutChunkType> drain) {
        // Hands over every finished chunk at once instead of going through nextChunk.
        drain.addAll(output);
        output.clear();
    }
    
    protected List<OutChunkType> transformAll(List<InChunkType> inputs) {
        List<OutChunkType> results = new ArrayList<OutChunkType>(inputs.size());
        for (InChunkType input : inputs) {
            OutChunkType outputs[] = transform(input);
            // A null result adds nothing, but the input still leaves unprocessed when the batch is
            // posted back.
            if (outputs == null) continue;
            for (OutChunkType output : outputs) {
                results.add(output);
            }
        }
        return results;
    }
    
    @Override
    public void onSourceClosed(AudioStream<InChunkType> input, AudioStreamListener<InChunkType> handle) {
        if (threshold > 0) {
            // no more input will arrive, so hand whatever was collected to the worker now
            threshold = 0;
            onChunksAvailable(input, handle);
        }
        // If batches are still in flight, closing is left to the output runnable, which checks
        // isOpen once unprocessed empties.
        if (unprocessed.isEmpty()) {
            // everything is processed
            notifySourceClosed();
            thread.stop();
        }
    }

    @Override
    public void onChunksAvailable(AudioStream<InChunkType> input, AudioStreamListener<InChunkType> listener) {
      final int count = input.availableCount(listener);
      if (count > 0) {
        scratch.ensureCapacity(count);
        input.drainTo(listener, scratch);
        
        synchronized(lock) {
          for (InChunkType raw : scratch) {
            // each chunk stays in "unprocessed" until its output is posted back
            pendingInput.add(raw);
            unprocessed.add(raw);
            if (threshold > 0) {
              threshold -= raw.durationMs;
            }
          }
        }
        scratch.clear();
      }

        // Checked even when nothing new was drained, so the call from onSourceClosed posts the
        // collected input. A batch that finds pendingInput empty posts nothing back.
        if (threshold <= 0) {
          final Runnable consume = new Runnable() {
            @Override
            public void run() {
              Object[] rawPending;
              synchronized(lock) {
                // Copying and clearing under the lock lets the input side keep appending while
                // this batch is transformed outside it.
                rawPending = new Object[pendingInput.size()];
                pendingInput.toArray(rawPending);
                pendingInput.clear();
              }

              if (rawPending.length > 0) {
                if (!initialized) {
                  // Only the first chunk's format reaches configure; later chunks are transformed
                  // with that setup.
                  configure(((InChunkType)rawPending[0]).format);
                  initialized = true;
                }

                List<InChunkType> localInputs = new ArrayList<InChunkType>(rawPending.length);
                for (Object raw : rawPending) {
                  localInputs.add((InChunkType)raw);
                }

                List<OutChunkType> localResults = new ArrayList<OutChunkType>(localInputs.size());
                localResults.addAll(transformAll(localInputs));

                // Results go back through outputHandler, so output changes and sink notifications
                // happen on the creating thread.
                outputHandler.post(new Runnable() {
                  @Override
                  public void run() {
                    output.addAll(localResults);
                    // remove from "unprocessed" list, in the same order they were removed from "pendingInput"
                    for (InChunkType input : localInputs) {
                      // Removes by object in batch order, so each input leaves unprocessed only
                      // after its output is in the output list.
                      unprocessed.remove(input);
                    }

                    if (!localResults.isEmpty()) {
                      notifyChunksAvailable();
                    }
                    // Handles a close that arrived while batches were still in flight.
                    if (unprocessed.isEmpty() && !isOpen()) {
                      // everything is processed
                      notifySourceClosed();
                      thread.stop();
                    }
                  }
                });
              }
            }
          };
                    
          this.workerHandler.post(consume);   
        }
    }

    @Override
    public void onFramesDropped(AudioStream<InChunkType> input, AudioStreamListener<InChunkType> handle) {
        notifyFramesDropped();
    }
    
    /**
     * Called before the first chunk. Override to receive information about audio format.
     * @param format The input format.
     */
    protected abstract void configure(AudioFormat format);

    @Override
    public boolean isActive() {
        // Stays active after the input closes until every queued chunk has been transformed and
        // delivered.
        return isOpen() || unprocessed.size() > 0;
    }

    @Override
    public int size() {
        return output.size();
    }

    @Override
    protected SensorSampleRequest nextChunk() {
        if (output.isEmpty()) {
            return null;
        } else {
            return output.remove(0);
        }
    }
}
