/*
 * Bundles a captured BGR image with its optional detected face, template bytes and optional
 * metadata, and compares the bytes by content for equality.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage

data class CapturedFrame2(
    val image: BgrRawImage,
    val face: FaceDetector.Face?,
    val templateBytes: ByteArray,
    val faceMetadata: ImageData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CapturedFrame2

        if (image != other.image) return false
        if (face != other.face) return false
        // Arrays compare by identity under ==, so contentEquals is needed for two frames with
        // equal bytes to match.
        if (!templateBytes.contentEquals(other.templateBytes)) return false
        if (faceMetadata != other.faceMetadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + (face?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + templateBytes.contentHashCode()
        result = 31 * result + (faceMetadata?.hashCode() ?: 0)
        return result
    }
}
