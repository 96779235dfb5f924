package com.ixnotec.dragon.toolkit.stream;

import com.ixnotec.dragon.toolkit.stream.api.StreamRecognizer;

import java.util.List;

/**
 * The connection that registered itself for streaming: streams are opened on it, and the data that
 * it receives goes to the listener added here.
 */
public final class Dragon {

    /** Told of the data that the connection receives, with the errors that came with it. */
    public interface Listener {
        void onData(byte[] data, List<String> errors);
    }

    private static StreamRecognizer recognizer;

    private Dragon() {
    }

    public static synchronized void register(StreamRecognizer streamRecognizer) {
        recognizer = streamRecognizer;
    }

    /** A stream on the registered connection, or null while none is registered. */
    public static synchronized ByteStream createStream(ByteStream.ByteListener listener) {
        return recognizer == null ? null : recognizer.createRecognizer(listener);
    }

    /** Has no effect while no connection is registered. */
    public static synchronized void addDataCallback(Listener listener) {
        if (recognizer != null) {
            recognizer.setListener(listener);
        }
    }
}
