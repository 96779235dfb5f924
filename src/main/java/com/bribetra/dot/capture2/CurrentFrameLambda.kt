package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

private class CurrentFrameLambda(
    private val model: FaceAutoCaptureProcessor
) {
    suspend operator fun invoke(): Face? {
        return model.settings.analyze(model.session.current.value as BgrRawImage)
    }
}
