/*
 * Runs the owner's capture processor on one stored detection request and suspends until the
 * detection is returned.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor

internal class MatchLambda(
    private val owner: AutoCaptureSession,
    private val matcher: CaptureProcessor.DetectionRequest
) {
    suspend operator fun invoke(): CaptureProcessor.Detection {
        return owner.captureProcessor.process(matcher)
    }
}
