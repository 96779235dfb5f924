package com.ixnotec.dragon.toolkit.audio;

/**
 * A chunk of audio as the streams pass it on: its format, its length and when it was taken, and
 * whether it holds speech.
 */
public abstract class SensorSampleRequest {

    /** Whether a chunk holds speech, as the speech detector marked it. */
    public enum SpeechState {
        UNKNOWN,
        SPEECH,
        NO_SPEECH
    }

    public final AudioFormat format;
    public final int durationMs;
    /** Time the chunk was taken (ms); 0 when unknown. */
    public final long timestamp;
    public SpeechState speechState = SpeechState.UNKNOWN;

    protected SensorSampleRequest(AudioFormat format, int durationMs, long timestamp) {
        this.format = format;
        this.durationMs = durationMs;
        this.timestamp = timestamp;
    }
}
