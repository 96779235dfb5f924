/*
 * Holds one capture outcome: the image, the detected face and optional content bytes. Equality and
 * hashing are overridden so that the content array is compared by its bytes rather than by
 * reference.
 */
package com.bribetra.dot.face.simplecapture

import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

data class FaceSimpleCaptureResult(
        /** Captured image. */
        val bgrRawImage: BgrRawImage,
        /** [Face] model for captured image. */
        val face: FaceDetector.Face,
        /** Captured content. */
        val content: ByteArray?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaceSimpleCaptureResult

        if (bgrRawImage != other.bgrRawImage) return false
        if (face != other.face) return false
        // Kotlin's nullable contentEquals treats two null arrays as equal, and one null and one
        // non-null array as different.
        if (!content.contentEquals(other.content)) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal results hash alike; a null content array
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = bgrRawImage.hashCode()
        result = 31 * result + face.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }
}
