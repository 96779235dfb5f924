/*
 * Encodes one given BGR image to bytes with the session's jpegRawImageEncoder.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage

internal class DetectImageLambda(
    private val owner: AutoCaptureSession,
    private val image: BgrRawImage
) {
    suspend operator fun invoke(): ByteArray {
        return owner.jpegRawImageEncoder.encode(image)
    }
}
