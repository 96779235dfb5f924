package com.ixnotec.sdk.client.core.common.base;

/** The key types that a dialog session's start message carries. */
public final class SensorSampleRequest {
    private SensorSampleRequest() {
    }

    /** A key as its encoded bytes (the client's public key in a start message). */
    public static final class KeyMaterial {
        private final byte[] encoded;

        public KeyMaterial(byte[] encoded) {
            this.encoded = encoded.clone();
        }

        public byte[] getEncoded() {
            return encoded.clone();
        }
    }
}
