package com.ixnotec.sdk.client.core.common.codec;

import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;

/**
 * Which audio codecs go over a stream as packets, each one led by its length: Speex packets and
 * Opus packets (PCM is a plain run of samples).
 */
public final class Framing {
    private Framing() {
    }

    public static boolean isFramed(KeyMaterial codec) {
        return codec == KeyMaterial.SPEEX_8K || codec == KeyMaterial.SPEEX_16K;
    }

    public static boolean isStreamFramed(KeyMaterial codec) {
        return codec == KeyMaterial.OPUS_8K || codec == KeyMaterial.OPUS_16K;
    }
}
