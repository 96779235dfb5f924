/*
 * Holds chunks drained from the input in a FIFO queue and gives them to the single sink through
 * nextChunk, with an optional cap on the total buffered duration. Each onChunksAvailable drains
 * the input into a scratch list and appends every chunk to the queue. When the running duration
 * total passes maxSize, it evicts the oldest chunk. It then calls the onChunk hook, so subclasses
 * see each chunk in arrival order. The sink is told chunks are available while any buffered
 * duration remains.
 */
package com.ixnotec.dragon.toolkit.audio.filters;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest;

import java.util.ArrayList;
import java.util.LinkedList;

/** Buffer a chunk stream on its way in.
 */

public class BufferFilter <AudioChunkType extends SensorSampleRequest> extends ChunkFilter<AudioChunkType, AudioChunkType> {

    private final LinkedList<AudioChunkType> queue = new LinkedList<AudioChunkType>();
    private final ArrayList<AudioChunkType>  scratch = new ArrayList<AudioChunkType>();
    /**
     * A negative value means no limit; the no-argument constructor passes -1.
     */
    private final int                        maxSize;  // drop chunks if size exceeds this
    private int                              bufferedSize; // total duration of the buffered chunks (ms). this is the value compared against maxSize.
    private AudioFormat                      format;

    public BufferFilter() {
        this(AudioFormat.UNKNOWN, -1);
    }
    
    public BufferFilter(AudioFormat format, int maxSize) {
        this.maxSize = maxSize;
        this.format = format;
    }
    
    @Override
    public void setInput(AudioStream<AudioChunkType> input) {
        // Switching input discards everything buffered from the previous input and resets the
        // duration total to match the now-empty queue.
        queue.clear();
        bufferedSize = 0;
        if (!format.equals(AudioFormat.UNKNOWN)) {
            input.getFormat();
        }
        // The format always comes from the new input and replaces the one given to the
        // constructor.
        format = input.getFormat();
        super.setInput(input);
    }

    @Override
    protected void onChunksAvailable(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> listener) {
        scratch.ensureCapacity(input.availableCount(listener));
        
        input.drainTo(listener, scratch);
        for (AudioChunkType chunk: scratch) {
            queue.add(chunk);
            
            bufferedSize += chunk.durationMs;
            
            // At most one chunk is evicted per arrival, so the total can stay above maxSize.
            // Example: maxSize 100 with 60 ms buffered; a 60 ms chunk makes 120, the oldest 60 ms
            // chunk is removed, and 60 remains. If the new chunk was the only one queued, it is
            // the one evicted.
            if (maxSize >= 0 && bufferedSize > maxSize) {
                AudioChunkType removed = queue.removeFirst();
                if (removed != null) {
                    bufferedSize -= removed.durationMs;
                }
            }      
            
            // The hook runs for every drained chunk, even one just evicted, and always before the
            // sink is notified.
            onChunk(chunk);
        }
        
        // Emptied so the next drain starts from nothing.
        scratch.clear();
        if (bufferedSize > 0) {
            notifyChunksAvailable();
        }
    }
    
    protected void onChunk(AudioChunkType chunk) { }

    @Override
    protected void onFramesDropped(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> listener) {
        notifyFramesDropped();
    }

    @Override
    protected void onSourceClosed(AudioStream<AudioChunkType> input, AudioStreamListener<AudioChunkType> listener) {
        notifySourceClosed();
    }

    @Override
    public AudioFormat getFormat() {
        return format;
    }

    @Override
    public boolean isActive() {
        return isOpen();
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    protected SensorSampleRequest nextChunk() {
        if (queue.isEmpty()) {
            return null;
        }
        
        AudioChunkType chunk = queue.remove();
        // Keeps bufferedSize equal to the summed durations of the chunks still queued.
        bufferedSize -= chunk.durationMs;
        return chunk;
    }
}
