/*
 * Encodes the session's reference image to bytes with the processor's settings encoder.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

internal class CurrentFrameLambda(
    private val model: FaceAutoCaptureProcessor
) {
    suspend operator fun invoke(): ByteArray {
        // Throws ClassCastException unless the image is a BgrRawImage.
        return model.settings.encode(model.session.reference.imageValue as BgrRawImage)
    }
}
