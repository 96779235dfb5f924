package com.ixnotec.dragon.toolkit.elvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioSourceInfo;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElvisRecognizerTest {

    /** A recording that holds its chunks until it is closed. */
    static final class Recording extends AudioStream<AudioChunk> {
        final List<AudioChunk> chunks = new ArrayList<AudioChunk>();
        AudioStreamListener<AudioChunk> listener;
        boolean active = true;

        @Override
        protected void addListener(AudioStreamListener<AudioChunk> listener) {
            this.listener = listener;
        }

        @Override
        protected void removeListener(AudioStreamListener<AudioChunk> listener) {
            this.listener = null;
        }

        @Override
        public AudioChunk pull(AudioStreamListener<AudioChunk> listener) {
            return chunks.isEmpty() ? null : chunks.remove(0);
        }

        @Override
        public int availableCount(AudioStreamListener<AudioChunk> listener) {
            return chunks.size();
        }

        @Override
        public void drainTo(AudioStreamListener<AudioChunk> listener, List<AudioChunk> drain) {
            drain.addAll(chunks);
            chunks.clear();
        }

        @Override
        public AudioFormat getFormat() {
            return AudioFormat.PCM_16K;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public int size() {
            return chunks.size();
        }
    }

    static final class Outcome implements ElvisRecognizer.ResultListener {
        ElvisResult result;
        ElvisError error;

        @Override
        public void onError(ElvisError error) {
            this.error = error;
        }

        @Override
        public void onResult(ElvisResult elvisResult) {
            this.result = elvisResult;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recognitionEndsInItsResultWhenTheRecordingCloses() {
        ElvisRecognizer recognizer = ElvisRecognizer.createElvisImpersonator();
        final boolean[] loaded = new boolean[1];
        recognizer.initialize(new ElvisConfig("model"), "commands", new ElvisRecognizer.InitializeListener() {
            @Override
            public void onLoaded(ElvisRecognizer r, boolean success) {
                loaded[0] = success;
            }
        });
        idle();
        assertTrue(loaded[0]);

        Recording recording = new Recording();
        recording.chunks.add(new AudioChunk(AudioFormat.PCM_16K, new short[160], 0));
        Outcome outcome = new Outcome();
        recognizer.startRecognition(recording, Collections.singletonList("commands"), new AudioSourceInfo(), outcome);
        idle();
        assertEquals(0, recording.size());
        assertNull(outcome.result);

        recording.active = false;
        recording.listener.sourceClosed(recording);
        idle();
        assertNotNull(outcome.result);
        assertNull(outcome.error);
    }

    @Test
    public void recognitionBeforeInitializeEndsInAnError() {
        ElvisRecognizer recognizer = ElvisRecognizer.createElvisImpersonator();
        Outcome outcome = new Outcome();
        recognizer.startRecognition(new Recording(), Collections.singletonList("commands"), new AudioSourceInfo(), outcome);
        idle();
        assertNotNull(outcome.error);
        assertNull(outcome.result);
    }
}
