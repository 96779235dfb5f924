package com.ixnotec.dragon.toolkit.audio.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FanOutSourceTest {

    /** An input that hands its queued chunks to its one listener. */
    static final class Input extends AudioStream<AudioChunk> {
        final List<AudioChunk> chunks = new ArrayList<AudioChunk>();
        AudioStreamListener<AudioChunk> listener;

        @Override protected void addListener(AudioStreamListener<AudioChunk> l) { listener = l; }
        @Override protected void removeListener(AudioStreamListener<AudioChunk> l) { listener = null; }
        @Override public AudioChunk pull(AudioStreamListener<AudioChunk> l) { return chunks.isEmpty() ? null : chunks.remove(0); }
        @Override public int availableCount(AudioStreamListener<AudioChunk> l) { return chunks.size(); }
        @Override public void drainTo(AudioStreamListener<AudioChunk> l, List<AudioChunk> drain) { drain.addAll(chunks); chunks.clear(); }
        @Override public AudioFormat getFormat() { return AudioFormat.PCM_16K; }
        @Override public boolean isActive() { return true; }
        @Override public int size() { return chunks.size(); }
    }

    /** Counts what the fan-out tells it. */
    static final class Sink implements AudioStreamListener<AudioChunk> {
        int available;
        int closed;

        @Override public void chunksAvailable(AudioStream<AudioChunk> stream) { available++; }
        @Override public void framesDropped(AudioStream<AudioChunk> stream) { }
        @Override public void sourceClosed(AudioStream<AudioChunk> stream) { closed++; }
    }

    @Test
    public void everyListenerReadsEveryChunkAtItsOwnPaceAndHearsTheClose() {
        FanOutSource<AudioChunk> fanOut = new FanOutSource<AudioChunk>();
        Sink early = new Sink();
        fanOut.addListener(early);
        assertEquals(1, early.closed);

        Input input = new Input();
        fanOut.setInput(input);
        Sink first = new Sink();
        Sink second = new Sink();
        fanOut.addListener(first);
        fanOut.addListener(second);
        AudioChunk a = new AudioChunk(AudioFormat.PCM_16K, new short[160], 0);
        AudioChunk b = new AudioChunk(AudioFormat.PCM_16K, new short[160], 10);
        input.chunks.add(a);
        input.chunks.add(b);
        input.listener.chunksAvailable(input);

        assertEquals(1, first.available);
        assertEquals(2, fanOut.drainChunks(first).size());
        assertSame(a, fanOut.pull(second));
        assertEquals(1, fanOut.availableCount(second));
        assertNull(fanOut.pull(first));

        fanOut.removeListener(first);
        assertSame(b, fanOut.pull(second));
        input.listener.sourceClosed(input);
        assertEquals(1, second.closed);
        assertEquals(0, first.closed);
        assertTrue(!fanOut.isActive());
    }
}
