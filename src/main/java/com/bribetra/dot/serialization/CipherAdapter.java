package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor.Detection;

/**
 * Turns two payloads, a mask and a detection into one byte array.
 */
public interface CipherAdapter {
  byte[] transform(byte[] payload, byte[] auxiliaryPayload, byte[] mask, Detection detection);
}
