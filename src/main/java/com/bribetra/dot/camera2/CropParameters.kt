package com.bribetra.dot.camera2

/**
 * The crop that the face preview maps to: the ratio of its height to its width, as
 * AspectRatioCropper takes it (a portrait photo's 4:3).
 */
object CropParameters {

    private const val HEIGHT_TO_WIDTH = 4.0 / 3.0

    @JvmStatic
    fun create(): Double = HEIGHT_TO_WIDTH
}
