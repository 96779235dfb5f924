package com.ixnotec.dragon.toolkit.audio;

/** A chunk of audio: 16-bit samples (PCM), or the coded bytes of an encoded format. */
public class AudioChunk extends SensorSampleRequest {
    public final short[] samples;
    public final byte[] data;

    public AudioChunk(AudioFormat format, short[] samples, long timestamp) {
        super(format, format.sampleRate > 0 ? (int) (samples.length * 1000L / format.sampleRate) : 0, timestamp);
        this.samples = samples;
        this.data = null;
    }

    public AudioChunk(AudioFormat format, byte[] data, int durationMs, long timestamp) {
        super(format, durationMs, timestamp);
        this.samples = null;
        this.data = data;
    }

    /** The loudness of the samples: their root mean square, in dB below full scale (0 loudest, -90 silence). */
    public float level() {
        if (samples == null || samples.length == 0) {
            return -90f;
        }
        double sum = 0;
        for (short sample : samples) {
            sum += (double) sample * sample;
        }
        double rms = Math.sqrt(sum / samples.length) / 32768d;
        return rms <= 0 ? -90f : (float) Math.max(-90d, 20 * Math.log10(rms));
    }

    @Override
    public String toString() {
        return format + " " + durationMs + "ms @" + timestamp + " " + speechState;
    }
}
