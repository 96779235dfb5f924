package com.bribetra.dot.image

/**
 * Clockwise rotation that turns an image upright.
 */
enum class ImageRotation(val degrees: Int) {
    NO_ROTATION(0),
    CLOCKWISE_90(90),
    CLOCKWISE_180(180),
    CLOCKWISE_270(270);

    companion object {

        /**
         * @param degrees rotation in degrees: 0, 90, 180 or 270
         * @throws IllegalArgumentException for any other value
         */
        @JvmStatic
        fun of(degrees: Int): ImageRotation =
            entries.firstOrNull { it.degrees == degrees } ?: throw IllegalArgumentException("Unsupported rotation: $degrees")
    }
}
