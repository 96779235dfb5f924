package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

private class AnalyzeImageLambda(
    private val model: FaceAutoCaptureProcessor,
    private val image: BgrRawImage
) {
    suspend operator fun invoke(): Face? {
        return model.settings.analyze(image)
    }
}
