package com.ixnotec.nina.mobile;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.filters.BufferFilter;
import com.ixnotec.nina.mobile.listeners.RecordingError;
import com.ixnotec.nina.mobile.listeners.RecordingStopped;

import java.io.ByteArrayOutputStream;

/**
 * One raw audio recording: the connection's recorder runs until it is stopped, times out or, with
 * endpointing, hears the end of speech, and the audio it recorded settles the promise. A recording
 * in which endpointing heard no speech settles it as cancelled.
 */
class AudioCollectionUpdate {
    enum PayloadType {
        COMPLETE,
        CANCELLED
    }

    /** What a recording ended with: the request, how it ended and the bytes of its audio. */
    static final class AudioCollectionPayload {
        final PayloadType type;
        final long requestId;
        final byte[] data;

        AudioCollectionPayload(PayloadType type, long requestId, byte[] data) {
            this.type = type;
            this.requestId = requestId;
            this.data = data;
        }
    }

    private final DeferredObject<AudioCollectionPayload, RecordingError, Object> promise;
    private final int recorderTimeoutMs;
    private final int startOfSpeechTimeoutMs;
    private final boolean endpointingEnabled;
    private final EndpointingValues endpointingValues;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    private SpeechRecorder recorder;
    private volatile boolean active;

    AudioCollectionUpdate(DeferredObject<AudioCollectionPayload, RecordingError, Object> promise,
            int recorderTimeoutMs, int startOfSpeechTimeoutMs, boolean endpointingEnabled,
            EndpointingValues endpointingValues) {
        this.promise = promise;
        this.recorderTimeoutMs = recorderTimeoutMs;
        this.startOfSpeechTimeoutMs = startOfSpeechTimeoutMs;
        this.endpointingEnabled = endpointingEnabled;
        this.endpointingValues = endpointingValues;
    }

    DeferredObject<AudioCollectionPayload, RecordingError, Object> getPromise() {
        return promise;
    }

    /** From a successful start until the promise is settled. */
    boolean isActive() {
        return active;
    }

    /**
     * Starts the connection's recorder and collects what it records.
     *
     * @return false when the recorder did not start; the promise is then rejected
     */
    synchronized boolean start(NinaMobileConnection connection) {
        endpointingValues.reset();
        final DeferredObject<RecordingStopped, RecordingError, Object> recordingListener =
                new DeferredObject<RecordingStopped, RecordingError, Object>(promise.getId());
        recordingListener.addProgressCallback(new ResultListener<Object>() {
            @Override
            public void onResult(Object progress) {
                promise.notifyProgress(progress);
            }
        });
        recordingListener.addDoneCallback(new ResultListener<RecordingStopped>() {
            @Override
            public void onResult(RecordingStopped stopped) {
                promise.notifyProgress(stopped);
                finish(endpointingEnabled && !recorder.hasSpeechStarted()
                        ? PayloadType.CANCELLED : PayloadType.COMPLETE);
            }
        });
        recordingListener.addFailCallback(new ResultListener<RecordingError>() {
            @Override
            public void onResult(RecordingError error) {
                active = false;
                promise.reject(error);
            }
        });
        recorder = connection.createRecorder(recordingListener, connection.getInputCodec(), null, false,
                recorderTimeoutMs, startOfSpeechTimeoutMs, endpointingEnabled, endpointingValues);
        if (!recorder.startAndWait()) {
            promise.reject(new RecordingError(promise.getId(), RecordingError.Reason.RECORD_ERROR, null, null));
            return false;
        }
        try {
            new BufferFilter<AudioChunk>(AudioFormat.UNKNOWN, 0) {
                @Override
                protected void onChunk(AudioChunk chunk) {
                    collect(chunk);
                }
            }.setInput(recorder.getAudioSource());
            recorder.startRecording();
        } catch (SpeechRecorder.RecorderException e) {
            recorder.cancel();
            promise.reject(new RecordingError(promise.getId(), RecordingError.Reason.RECORD_ERROR, e, e.getMessage()));
            return false;
        }
        active = true;
        return true;
    }

    /** Ends the recording; the promise is settled with what was recorded once the recorder has stopped. */
    synchronized void stop() {
        if (null != recorder) {
            recorder.stopRecording();
        }
    }

    private synchronized void collect(AudioChunk chunk) {
        if (null != chunk.data) {
            audio.write(chunk.data, 0, chunk.data.length);
        } else {
            for (short sample : chunk.samples) {
                audio.write(sample & 0xff);
                audio.write((sample >> 8) & 0xff);
            }
        }
    }

    private synchronized void finish(PayloadType type) {
        active = false;
        promise.resolve(new AudioCollectionPayload(type, promise.getId(), audio.toByteArray()));
    }
}
