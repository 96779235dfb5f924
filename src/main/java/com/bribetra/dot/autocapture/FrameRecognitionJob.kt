/*
 * Wraps resultSink.process for one detection request so that it can run as its own job.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.capture.CaptureProcessor

internal class FrameRecognitionJob(
    private val processor: DocumentAutoCaptureProcessor,
    private val request: CaptureProcessor.DetectionRequest,
) {
    fun run() = processor.resultSink.process(request)
}
