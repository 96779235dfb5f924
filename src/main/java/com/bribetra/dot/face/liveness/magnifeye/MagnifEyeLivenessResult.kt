/*
 * Bundles a BGR image, a detected face and a byte array. It overrides equals, hashCode and
 * toString so that the array counts by its contents rather than its reference, which keeps equal
 * results hashing alike.
 */
package com.bribetra.dot.face.liveness.magnifeye

import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.BgrRawImage
import java.util.Arrays
import strings.E

data class MagnifEyeLivenessResult(
        val bgrRawImage: BgrRawImage,
        val face: FaceDetector.Face,
        val content: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another runtime class.
        if (javaClass != other?.javaClass) return false

        other as MagnifEyeLivenessResult

        if (bgrRawImage != other.bgrRawImage) return false
        if (face != other.face) return false
        // Arrays are compared by content
        if (!Arrays.equals(content, other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgrRawImage.hashCode()
        // Each field is folded in with the usual 31 multiplier, covering the same fields that
        // equals compares.
        result = 31 * result + face.hashCode()
        result = 31 * result + Arrays.hashCode(content)
        return result
    }

    override fun toString() = E.a(54544) + bgrRawImage +
            E.a(54545) + face +
            E.a(54546) + Arrays.toString(content) +
            E.a(54547)

}
