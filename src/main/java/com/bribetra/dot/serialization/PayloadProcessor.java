/*
 * Declares one processing step that turns input bytes, named byte pairs, further bytes and a
 * capture detection into output bytes.
 */
package com.bribetra.dot.serialization;

import java.util.List;

import com.bribetra.dot.capture.CaptureProcessor;
import kotlin.Pair;

/**
 * ResponseHandler, as returned by ProcessorFactory2, implements this.
 */
public interface PayloadProcessor {
    byte[] process(
            byte[] input, List<Pair<String, byte[]>> pairs, byte[] bytes, CaptureProcessor.Detection detection
    );
}
