/*
 * Contract for packing encoded image bytes, encoded frame bytes and a capture detection into one
 * byte array.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

import org.jetbrains.annotations.NotNull;

public interface EnvelopeWrapper {

  @NotNull
  byte[] wrap(byte[] imageEncodedBytes, byte[] frameEncodedBytes, @NotNull CaptureProcessor.Detection detection);

}
