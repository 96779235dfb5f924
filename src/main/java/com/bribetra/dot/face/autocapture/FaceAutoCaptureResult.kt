/*
 * Carries a captured face: the source image, the detected face if any, and the content bytes.
 * equals and hashCode are overridden because the data-class versions compare arrays by reference.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

data class FaceAutoCaptureResult(

        val bgrRawImage: BgrRawImage,

        val face: FaceDetector.Face?,

        val content: ByteArray

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceAutoCaptureResult

        if (bgrRawImage != other.bgrRawImage) return false
        if (face != other.face) return false
        // Compares the arrays byte by byte, so distinct arrays with equal bytes match.
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgrRawImage.hashCode()
        // A null face adds 0, which agrees with equals treating two null faces as equal.
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + content.contentHashCode()

        return result
    }
}
