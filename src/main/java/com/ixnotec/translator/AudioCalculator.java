package com.ixnotec.translator;

/** Measures a buffer of 16-bit little-endian PCM: its amplitude is the largest absolute sample. */
class AudioCalculator {
    private byte[] bytes;

    void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    int getAmplitude() {
        int peak = 0;
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            int sample = (short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8));
            peak = Math.max(peak, Math.abs(sample));
        }
        return peak;
    }
}
