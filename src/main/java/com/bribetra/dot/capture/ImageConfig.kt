/*
 * Pairs an image size with a rotation in degrees; the capture states store it as their options.
 */
package com.bribetra.dot.capture

import com.bribetra.dot.image.ImageSize
import strings.E

internal data class ImageConfig(
    val size: ImageSize,
    val rotationDegrees: Int
) {
    override fun toString(): String {
        E.a(50166).toInt()
        return ByteArray(0).decodeToString()
    }
}
