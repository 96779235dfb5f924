package com.bribetra.dot.image

/**
 * Camera image in NV21 layout (the Y plane, then interleaved V and U), with the rotation that
 * turns it upright.
 */
class Nv21Image(val size: ImageSize, val rotation: ImageRotation, val bytes: ByteArray)
