package com.ixnotec.dragon.toolkit.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.b.recognition.ErrorResult;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionRequest;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionSession;
import com.ixnotec.dragon.toolkit.b.recognition.ResultEvent;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A queued request runs when its turn comes: its command, its parameters and the commit go over
 * the transport, and once it ends the next request in the queue starts. A streaming recognition
 * sends its audio after the commit, chunk by chunk as it comes, the last marked final.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    private final List<String> sent = new ArrayList<>();

    private final RequestQueue2 queue = new RequestQueue2() {
        @Override
        protected Transport createTask(NetworkSession request) {
            return new LoggingTransport();
        }

        @Override
        protected boolean isReady() {
            return true;
        }
    };

    private final RecognitionSession.SessionListener silentListener = new RecognitionSession.SessionListener() {
        @Override
        public void onError(ErrorResult error) {
        }

        @Override
        public void onResult(ResultEvent result) {
        }

        @Override
        public void onMessage(String message) {
        }
    };

    @Test
    public void requestSendsCommandParametersAndCommitThenHandsOnWhenCancelled() {
        NetworkSession first = request("first");
        first.add(new NameValueParameter("language", "sk"));
        first.complete();
        NetworkSession second = request("second");
        second.complete();

        queue.enqueue(first, 1);
        queue.enqueue(second, 1);
        assertEquals(List.of("ready first", "command first", "parameter language=sk", "finish", "finished first"), sent);

        sent.clear();
        first.cancel();
        assertEquals(List.of("cancel", "ready second", "command second", "finish", "finished second"), sent);
    }

    @Test
    public void recognitionAudioFollowsTheCommittedCommandChunkByChunk() {
        RecognitionRequest request = new RecognitionRequest("dictation", new JsonObject2(), "audio", 1);
        request.addPayload(new NamedRequest("settings", new JsonObject2()));
        Microphone microphone = new Microphone();

        new RecognitionSession(queue).start(request, microphone, silentListener);
        shadowOf(Looper.getMainLooper()).idle();
        microphone.speak(new short[160]);
        microphone.close();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("command dictation", "command settings", "finish", "audio 160", "audio end"), sent);
    }

    @Test
    public void errorOfAReplacedRecognitionLeavesTheNewOnesAudioConnected() {
        List<NetworkSession> runs = new ArrayList<>();
        RecognitionSession session = new RecognitionSession(new Scheduler() {
            @Override
            public void enqueue(NetworkSession request, int priority) {
                runs.add(request);
            }

            @Override
            public void stop() {
            }
        });
        RecognitionRequest request = new RecognitionRequest("dictation", new JsonObject2(), "audio", 1);
        session.start(request, new Microphone(), silentListener);
        Microphone microphone = new Microphone();
        session.start(request, microphone, silentListener);

        NetworkSession replaced = runs.get(0);
        replaced.getListener().onError(replaced, new Parameter2(replaced, 3));

        assertNotNull(microphone.listener);
    }

    private NetworkSession request(String name) {
        return new NetworkSession(name, new JsonObject2(), new NetworkSession.HostListener() {
            @Override
            public void onReady(NetworkSession session) {
                sent.add("ready " + session.getName());
            }

            @Override
            public void onFinished(NetworkSession session) {
                sent.add("finished " + session.getName());
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onResult(NetworkSession session, Result2 result, boolean success) {
            }

            @Override
            public void onError(NetworkSession session, Parameter2 error) {
                sent.add("error " + session.getName());
            }
        }, 1000);
    }

    private final class LoggingTransport implements Transport {
        @Override
        public void cancel() {
            sent.add("cancel");
        }

        @Override
        public void sendParameter(String tag, String value) {
            sent.add("parameter " + tag + "=" + value);
        }

        @Override
        public void sendAudio(String mimeType, AudioChunk audioChunk, boolean finalAudio) {
            sent.add(finalAudio ? mimeType + " end" : mimeType + " " + audioChunk.samples.length);
        }

        @Override
        public void sendText(String text) {
        }

        @Override
        public void sendCommand(String command, JsonObject2 message) {
            sent.add("command " + command);
        }

        @Override
        public void sendCommandWithTimeout(String commandTag, JsonObject2 message, int timeout) {
            sent.add("command " + commandTag);
        }

        @Override
        public void sendCommandWithListener(String commandTag, JsonObject2 message, ResponseCallback listener) {
        }

        @Override
        public void finish() {
            sent.add("finish");
        }
    }

    /** A source that hands out what is spoken into it and then closes. */
    private static final class Microphone extends AudioStream<AudioChunk> {
        private final LinkedList<AudioChunk> chunks = new LinkedList<>();
        private AudioStreamListener<AudioChunk> listener;
        private boolean open = true;

        void speak(short[] samples) {
            chunks.add(new AudioChunk(AudioFormat.PCM_16K, samples, 0));
            listener.chunksAvailable(this);
        }

        void close() {
            open = false;
            listener.sourceClosed(this);
        }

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
            return chunks.poll();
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
            return open;
        }

        @Override
        public int size() {
            return chunks.size();
        }
    }
}
