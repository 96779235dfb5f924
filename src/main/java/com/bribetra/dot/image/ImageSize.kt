package com.bribetra.dot.image

/**
 * Size of an image in pixels.
 */
data class ImageSize(val width: Int, val height: Int) {

    fun calculateWidthToHeightRatio(): Double = width.toDouble() / height.toDouble()
}
