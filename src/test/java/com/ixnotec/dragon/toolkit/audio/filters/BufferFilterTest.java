package com.ixnotec.dragon.toolkit.audio.filters;

import static org.junit.Assert.assertEquals;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferFilterTest {

    /** With a 20 ms cap, three 10 ms chunks leave the newest two for the sink. */
    @Test
    public void cappedBufferDropsTheOldestChunkAndHandsOnTheRest() {
        BufferFilter<AudioChunk> buffer = new BufferFilter<AudioChunk>(AudioFormat.PCM_16K, 20);
        FanOutSourceTest.Input input = new FanOutSourceTest.Input();
        buffer.setInput(input);
        FanOutSourceTest.Sink sink = new FanOutSourceTest.Sink();
        buffer.addListener(sink);
        AudioChunk a = new AudioChunk(AudioFormat.PCM_16K, new short[160], 0);
        AudioChunk b = new AudioChunk(AudioFormat.PCM_16K, new short[160], 10);
        AudioChunk c = new AudioChunk(AudioFormat.PCM_16K, new short[160], 20);
        input.chunks.addAll(Arrays.asList(a, b, c));

        input.listener.chunksAvailable(input);

        assertEquals(1, sink.available);
        assertEquals(Arrays.asList(b, c), buffer.drainChunks(sink));
        input.listener.sourceClosed(input);
        assertEquals(1, sink.closed);
    }
}
