package com.ixnotec.dragon.toolkit.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.filters.ForwardingFilter;
import com.ixnotec.dragon.toolkit.b.recognition.ErrorResult;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionRequest;
import com.ixnotec.dragon.toolkit.b.recognition.RecognitionSession;
import com.ixnotec.dragon.toolkit.b.recognition.ResultEvent;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.stub.SpeechServer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A recognition made through Scheduler.create goes to the speech server that its settings name:
 * the session opens there with the request's audio codec, and the recognition ends in the error of
 * a transaction that could not open (request id 1). Here its command stops on the network type,
 * whose service name is hidden; past that, the transaction refuses the recognition session's
 * command time-out of 0.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechServerSessionTest {
    private ErrorResult error;

    @Test
    public void recognitionOpensItsSessionOnTheServerAndEndsInItsError() throws Exception {
        SpeechServer server = new SpeechServer();
        Scheduler scheduler = Scheduler.create(RuntimeEnvironment.getApplication(), new SessionSettings("assistant",
                "127.0.0.1", server.port(), null, "app-key", new byte[16], "sk", AudioFormat.PCM_16K,
                AudioFormat.PCM_16K));

        RecognitionRequest request = new RecognitionRequest("dictation", new JsonObject2(), "audio", 1);
        new RecognitionSession(scheduler).start(request, new ForwardingFilter<AudioChunk>(),
                new RecognitionSession.SessionListener() {
                    @Override
                    public void onError(ErrorResult result) {
                        error = result;
                    }

                    @Override
                    public void onResult(ResultEvent result) {
                    }

                    @Override
                    public void onMessage(String message) {
                    }
                });
        await(() -> error != null && !server.sessions().isEmpty());
        server.close();

        assertEquals(List.of((byte) 1), server.sessions());
        assertNotNull(error);
        assertEquals(1, error.getError().getRequestId());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
