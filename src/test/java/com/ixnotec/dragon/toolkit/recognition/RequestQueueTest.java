package com.ixnotec.dragon.toolkit.recognition;

import static org.junit.Assert.assertEquals;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A queued request runs when its turn comes: its command, its parameters and the commit go over
 * the transport, and once it ends the next request in the queue starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    private final List<String> sent = new ArrayList<>();

    @Test
    public void requestSendsCommandParametersAndCommitThenHandsOnWhenCancelled() {
        RequestQueue2 queue = new RequestQueue2() {
            @Override
            protected Transport createTask(NetworkSession request) {
                return new LoggingTransport();
            }

            @Override
            protected boolean isReady() {
                return true;
            }
        };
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
        }

        @Override
        public void sendText(String text) {
        }

        @Override
        public void sendCommand(String command, JsonObject2 message) {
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
}
