package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor

class CropProcessLambda(
    private val session: EyeGazeCaptureStep,
    private val input: CaptureProcessor.DetectionRequest,
){
    /**
     * Suspends until the capture processor finishes; exceptions from process reach the caller.
     */
    suspend operator fun invoke(): CaptureProcessor.Detection {
        return session.captureProcessor.process(input)
    }
}
