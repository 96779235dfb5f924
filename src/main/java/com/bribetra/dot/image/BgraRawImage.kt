package com.bribetra.dot.image

/**
 * Raw image, four bytes per pixel in B, G, R, A order, row by row.
 */
class BgraRawImage(val size: ImageSize, val bytes: ByteArray)
