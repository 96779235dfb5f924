/*
 * Holds an eye-gaze liveness outcome: the image, the detected face, deprecated corner images, an
 * optional score and raw content bytes. equals and hashCode are written by hand so that the
 * content array is compared by its elements.
 */
package com.bribetra.dot.face.liveness.eyegaze

import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

data class EyeGazeLivenessResult(
        val bgrRawImage: BgrRawImage,

        val face: FaceDetector.Face,

        @Deprecated("")
        val cornerBgrRawImages: List<BgrRawImage>,

        val score: Double?,

        val content: ByteArray
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EyeGazeLivenessResult

        if (bgrRawImage != other.bgrRawImage) return false
        if (face != other.face) return false
        if (cornerBgrRawImages != other.cornerBgrRawImages) return false
        if (score != other.score) return false
        // Two results whose separate content arrays hold the same bytes count as equal.
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgrRawImage.hashCode()
        result = 31 * result + face.hashCode()
        result = 31 * result + cornerBgrRawImages.hashCode()
        // A null score adds 0, which keeps hashCode consistent with equals.
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + content.contentHashCode()
        return result
    }
}
