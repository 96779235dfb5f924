/*
 * Wraps one detection request so that run() hands it to the owner's analyzer and returns the
 * resulting Detection.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest

internal class DetectionCoroutine(
    private val owner: FaceAutoCaptureProcessor,
    private val template: DetectionRequest,
) {
    fun run(): CaptureProcessor.Detection = owner.analyzer.process(template)
}
