/*
 * Encodes one captured BGR image to bytes, on invocation, with the processor's settings encoder.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

internal class AnalyzeImageLambda(
    private val model: FaceAutoCaptureProcessor,
    private val image: BgrRawImage
) {
    suspend operator fun invoke(): ByteArray {
        return model.settings.encode(image)
    }
}
