package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

/**
 * Turns data and a key, with a capture detection, into a byte array.
 */
public interface BytesCipher {
    public byte[] transform(byte[] data, byte[] key, CaptureProcessor.Detection detection);
}
