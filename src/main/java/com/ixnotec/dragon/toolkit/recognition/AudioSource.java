package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioStream;
import com.ixnotec.dragon.toolkit.audio.AudioStreamListener;
import com.ixnotec.dragon.toolkit.audio.filters.BufferFilter;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.sdk.core.common.transport.data.ConnectionException;
import com.ixnotec.sdk.core.common.transport.data.SpeechException;

/**
 * The audio of a request: its stream is opened under the endpoint's name with the command, and the
 * audio is sent on it chunk by chunk as the stream gives it once the command is committed; the
 * stream's close sends the last chunk marked final and ends the task.
 */
public final class AudioSource extends ConditionalTask {
    private final AudioStream<AudioChunk> stream;
    private Reader reader;

    public AudioSource(String endpoint, AudioStream<AudioChunk> stream) {
        super(endpoint);
        this.stream = stream;
    }

    /**
     * Opens the endpoint's stream with the command: a transaction takes no new element once it is
     * committed. The audio itself goes out after the commit (sendConditionally).
     */
    @Override
    void sendTo(Transport transport) throws SpeechException, ConnectionException {
        transport.sendText(name);
    }

    @Override
    boolean sendConditionally(Transport transport, ResultListener listener) {
        reader = new Reader(transport, listener);
        reader.setInput(stream);
        return false;
    }

    /** Nothing more is sent. */
    @Override
    void release() {
        if (null != reader) {
            reader.released = true;
        }
    }

    /** Takes the stream's chunks as they come and sends each one on. */
    private final class Reader extends BufferFilter<AudioChunk> {
        private final Transport transport;
        private final ResultListener listener;
        private boolean released;

        Reader(Transport transport, ResultListener listener) {
            super(stream.getFormat(), 0);
            this.transport = transport;
            this.listener = listener;
        }

        @Override
        protected void onChunk(AudioChunk chunk) {
            send(chunk, false);
        }

        @Override
        protected void onSourceClosed(AudioStream<AudioChunk> input, AudioStreamListener<AudioChunk> audioListener) {
            if (!released) {
                send(null, true);
                if (!released) {
                    listener.onResult(AudioSource.this, false);
                }
            }
        }

        private void send(AudioChunk chunk, boolean last) {
            if (released) {
                return;
            }
            try {
                transport.sendAudio(name, chunk, last);
            } catch (Exception e) {
                Logger2.logError(this, name, e);
                released = true;
                listener.onResult(AudioSource.this, true);
            }
        }
    }
}
