package com.ixnotec.dragon.toolkit.audio;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/** How the samples of a chunk are coded, and at what rate. */
public final class AudioFormat implements JsonSerializable {

    public enum Encoding {
        UNKNOWN,
        PCM_16,
        SPEEX,
        OPUS
    }

    public static final AudioFormat UNKNOWN = new AudioFormat(Encoding.UNKNOWN, 0);
    public static final AudioFormat PCM_8K = new AudioFormat(Encoding.PCM_16, 8000);
    public static final AudioFormat PCM_16K = new AudioFormat(Encoding.PCM_16, 16000);
    public static final AudioFormat SPEEX_8K = new AudioFormat(Encoding.SPEEX, 8000);
    public static final AudioFormat SPEEX_16K = new AudioFormat(Encoding.SPEEX, 16000);

    public final Encoding encoding;
    public final int sampleRate;

    public AudioFormat(Encoding encoding, int sampleRate) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
    }

    /** How long the given number of samples lasts at this rate; 0 without a rate. */
    public int samplesToMs(int samples) {
        return sampleRate > 0 ? (int) (samples * 1000L / sampleRate) : 0;
    }

    /** The encoding's name and the rate. */
    @Override
    public JSONObject toJSON() {
        try {
            return new JSONObject().put("encoding", encoding.name()).put("sampleRate", sampleRate);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AudioFormat && ((AudioFormat) other).encoding == encoding
                && ((AudioFormat) other).sampleRate == sampleRate;
    }

    @Override
    public int hashCode() {
        return encoding.hashCode() * 31 + sampleRate;
    }

    @Override
    public String toString() {
        return encoding + "/" + sampleRate;
    }
}
