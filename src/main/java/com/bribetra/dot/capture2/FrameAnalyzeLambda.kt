package com.bribetra.dot.capture2

private class FrameAnalyzeLambda(
    private val owner: AutoCaptureSession
) {
    suspend operator fun invoke(): Data<Verification, DetectionError, Frame, AttributeScore> {
        return owner.tracker.track(owner.state.frame.image)
    }
}
