package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

public interface EnvelopeProcessor {

    /**
     * Builds one serialized result from the header, source, part and body bytes and the detection.
     */
    byte[] process(byte[] header, byte[] source, byte[] part, byte[] body, CaptureProcessor.Detection footer);
}
