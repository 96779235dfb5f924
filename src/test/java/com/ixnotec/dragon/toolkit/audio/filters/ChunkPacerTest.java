package com.ixnotec.dragon.toolkit.audio.filters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChunkPacerTest {

    /** A 60 ms chunk is told as three 20 ms levels, the last one a chunk's length later. */
    @Test
    public void longChunkIsToldAsTwentyMillisecondLevelsAtItsPace() {
        List<Float> levels = new ArrayList<Float>();
        ChunkPacer pacer = new ChunkPacer((level, speech) -> levels.add(level));
        FanOutSourceTest.Input input = new FanOutSourceTest.Input();
        pacer.setInput(input);
        short[] halfScale = new short[960];
        Arrays.fill(halfScale, (short) 16384);
        input.chunks.add(new AudioChunk(AudioFormat.PCM_16K, halfScale, 100));

        input.listener.chunksAvailable(input);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, levels.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        assertEquals(3, levels.size());
        assertEquals(-6.02f, levels.get(2), 0.01f);
    }

    /** Three 20 ms chunks that arrive together are told at the same pace as one 60 ms chunk. */
    @Test
    public void chunksArrivingTogetherAreToldAtTheirPace() {
        List<Float> levels = new ArrayList<Float>();
        ChunkPacer pacer = new ChunkPacer((level, speech) -> levels.add(level));
        FanOutSourceTest.Input input = new FanOutSourceTest.Input();
        pacer.setInput(input);
        for (int i = 0; i < 3; i++) {
            input.chunks.add(new AudioChunk(AudioFormat.PCM_16K, new short[320], 100 + 20 * i));
        }

        input.listener.chunksAvailable(input);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, levels.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        assertEquals(3, levels.size());
    }
}
