package com.ixnotec.dragon.toolkit.audio.util;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.nativelib.NativeSupport;

/**
 * Speex encoder: 16-bit samples in, one Speex frame (20 ms) per chunk out. The codec is native
 * code in the toolkit's native library, so it works only where that library is loaded.
 */
public final class SpeexEncoder {
    public static final boolean loaded = NativeSupport.loaded;

    private AudioFormat format;
    private long handle;

    public void init(AudioFormat format, int complexity, int quality, int bitRate, int vadThreshold, int dtxLevel,
                     int vbrMode, int padding, int lookahead, int frameDelay) {
        this.format = format;
        handle = nativeCreate(format.sampleRate, complexity, quality, bitRate, vadThreshold, dtxLevel, vbrMode,
                padding, lookahead, frameDelay);
    }

    public AudioChunk[] encode(short[] samples, int offset, int length) {
        byte[][] frames = nativeEncode(handle, samples, offset, length);
        AudioChunk[] chunks = new AudioChunk[frames.length];
        for (int i = 0; i < frames.length; i++) {
            chunks[i] = new AudioChunk(format, frames[i], 20, 0);
        }
        return chunks;
    }

    private static native long nativeCreate(int sampleRate, int complexity, int quality, int bitRate, int vadThreshold,
                                            int dtxLevel, int vbrMode, int padding, int lookahead, int frameDelay);

    private static native byte[][] nativeEncode(long handle, short[] samples, int offset, int length);
}
