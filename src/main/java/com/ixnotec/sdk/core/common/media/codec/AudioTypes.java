package com.ixnotec.sdk.core.common.media.codec;

/**
 * The audio codecs that a server session is opened with, for the audio sent and the audio received.
 */
public final class AudioTypes {
    private AudioTypes() {
    }

    /** A codec at a sample rate. */
    public enum KeyMaterial {
        PCM_16_8K,
        PCM_16_16K,
        SPEEX_8K,
        SPEEX_16K,
        OPUS_8K,
        OPUS_16K;

        /** The codec's id on the wire: its place in this list. */
        public byte getKey() {
            return (byte) ordinal();
        }
    }
}
