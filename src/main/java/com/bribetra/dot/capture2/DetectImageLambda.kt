package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

private class DetectImageLambda(
    private val owner: AutoCaptureSession,
    private val image: BgrRawImage
) {
    suspend operator fun invoke(): Data<Verification, DetectionError, Frame, AttributeScore> {
        return owner.tracker.track(image)
    }
}
