/*
 * Declares one operation that builds a new byte array from data bytes, metadata bytes and a
 * Detection.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor.Detection;

public interface ByteArrayTransform {
    byte[] transform(byte[] data, byte[] metadata, Detection idFace);
}
