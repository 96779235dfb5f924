/*
 * Bundles a BGR image, the detected face, a second image for the smile expression, a byte array
 * and an optional analysis descriptor. Its hand-written equals, hashCode and toString compare and
 * hash the array by its contents.
 */
package com.bribetra.dot.face.liveness.smile

import com.bribetra.dot.capture2.EmptyDescriptor
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage
import java.util.Arrays
import strings.E

/**
 * This is a plain class rather than a data class, so it has no copy or component functions and
 * gets its equality only from these overrides.
 */
class SmileLivenessResult(
        val bgrRawImage: BgrRawImage,
        val face: FaceDetector.Face,
        val smileExpressionBgrRawImage: BgrRawImage,
        val content: ByteArray,
        @JvmField val analysis: EmptyDescriptor?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SmileLivenessResult

        if (bgrRawImage != other.bgrRawImage) return false
        if (face != other.face) return false
        if (smileExpressionBgrRawImage != other.smileExpressionBgrRawImage) return false
        // Arrays are compared by content
        if (!Arrays.equals(content, other.content)) return false
        // Kotlin's != is null-aware, so two results whose analysis is null compare equal here.
        if (analysis != other.analysis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgrRawImage.hashCode()
        result = 31 * result + face.hashCode()
        result = 31 * result + smileExpressionBgrRawImage.hashCode()
        result = 31 * result + Arrays.hashCode(content)
        // A null analysis contributes 0, so the hash stays defined where equals treats two nulls
        // as equal.
        result = 31 * result + (analysis?.hashCode() ?: 0)
        return result
    }

    override fun toString() = E.a(37043) + bgrRawImage +
            E.a(37044) + face +
            E.a(37045) + smileExpressionBgrRawImage +
            E.a(37046) + Arrays.toString(content) +
            E.a(37047) + analysis +
            E.a(37048)

}
