package com.bribetra.dot.image

/**
 * Raw image, three bytes per pixel in B, G, R order, row by row.
 */
class BgrRawImage(val size: ImageSize, val bytes: ByteArray)
