package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.ChunkSource;
import com.ixnotec.dragon.toolkit.json.JsonValue.JsonObject2;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.ResponseCallback;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

import java.util.LinkedList;

/**
 * The command that starts a recognition in the given language with its parameters; the audio that
 * the server sends back for it (in the given format) comes out of getAudioStream, chunk by chunk,
 * and the stream closes with the server's last block.
 */
public class StartMessage extends RecognitionPayload {
    private final JsonObject2 params;
    private final Audio audio;

    public StartMessage(String language, JsonObject2 params, AudioFormat format) {
        super(language);
        this.params = params;
        this.audio = new Audio(format);
    }

    public AudioStream<AudioChunk> getAudioStream() {
        return audio;
    }

    @Override
    void sendTo(Transport transport) throws SpeechException, ConnectionException {
        transport.sendCommandWithListener(name, params, audio);
    }

    /** The server's audio as it is written to the request's listener. */
    private static final class Audio extends ChunkSource<AudioChunk> implements ResponseCallback {
        private final AudioFormat format;
        private final LinkedList<AudioChunk> chunks = new LinkedList<AudioChunk>();
        private boolean active = true;

        Audio(AudioFormat format) {
            this.format = format;
        }

        @Override
        public void write(byte[] data, int offset, int length, boolean last) {
            if (data != null && length > 0) {
                byte[] bytes = new byte[length];
                System.arraycopy(data, offset, bytes, 0, length);
                int durationMs = format.encoding == AudioFormat.Encoding.PCM_16 ? format.samplesToMs(length / 2) : 0;
                chunks.add(new AudioChunk(format, bytes, durationMs, System.currentTimeMillis()));
                notifyChunksAvailable();
            }
            if (last) {
                active = false;
                notifySourceClosed();
            }
        }

        @Override
        protected AudioChunk nextChunk() {
            return chunks.poll();
        }

        @Override
        public AudioFormat getFormat() {
            return format;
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
}
