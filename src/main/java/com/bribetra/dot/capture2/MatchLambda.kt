package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor

private class MatchLambda(
    private val owner: AutoCaptureSession,
    private val matcher: CaptureProcessor.DetectionRequest
) {
    suspend operator fun invoke(): FrameValidation? {
        return owner.config.match(matcher)
    }
}
