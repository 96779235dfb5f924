package com.bribetra.dot.camera2

/**
 * Orientation of an image: portrait when it is narrower than it is tall, else landscape.
 */
enum class ImageOrientation {
    PORTRAIT,
    LANDSCAPE
}
