/*
 * Declares a codec that rewrites raw bytes and parses header, body and footer messages.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

public interface FieldCodec {
    byte[] transform(byte[] bytes);

    Payload parseFooter(CaptureProcessor.Detection detection);

    BytesMessage parseBody(byte[] bytes);

    BytesMessage2 parseHeader(byte[] bytes);
}
