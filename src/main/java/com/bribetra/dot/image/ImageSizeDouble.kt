package com.bribetra.dot.image

/**
 * Size of an image area in fractional pixels.
 */
data class ImageSizeDouble(val width: Double, val height: Double)
