package com.ixnotec.dragon.toolkit.audio.util;

import com.ixnotec.dragon.toolkit.audio.AudioChunk;
import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.dragon.toolkit.audio.SensorSampleRequest.SpeechState;

/**
 * Speex decoder: coded frames in, 16-bit sample chunks out, each marked with the speech state of
 * its input. The codec is native code in the toolkit's native library (see SpeexEncoder).
 */
public final class SpeexDecoder {
    private AudioFormat pcmFormat;
    private long handle;

    public void init(AudioFormat format) {
        pcmFormat = format.sampleRate == 8000 ? AudioFormat.PCM_8K : AudioFormat.PCM_16K;
        handle = nativeCreate(format.sampleRate);
    }

    public AudioChunk[] decode(byte[] data, int length, SpeechState speechState) {
        short[][] frames = nativeDecode(handle, data, length);
        AudioChunk[] chunks = new AudioChunk[frames.length];
        for (int i = 0; i < frames.length; i++) {
            chunks[i] = new AudioChunk(pcmFormat, frames[i], 0);
            chunks[i].speechState = speechState;
        }
        return chunks;
    }

    private static native long nativeCreate(int sampleRate);

    private static native short[][] nativeDecode(long handle, byte[] data, int length);
}
