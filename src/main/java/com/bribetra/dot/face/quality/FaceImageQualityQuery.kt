/*
 * Holds seven flags, all false by default, that choose which image quality attributes are
 * evaluated when a face image is extracted. @JvmOverloads gives Java callers constructors that
 * take a leading subset of the flags. The deprecated nested Builder keeps a private field for each
 * flag. Each check method sets one field to true and returns the same builder for chaining, and
 * build copies the fields into a new query.
 */
package com.bribetra.dot.face.quality

/**
 *  Query used to include or exclude individual quality attributes from calculation when extracting face image.
 */
data class FaceImageQualityQuery @JvmOverloads constructor(
    val evaluateSharpness: Boolean = false,
    val evaluateBrightness: Boolean = false,
    val evaluateContrast: Boolean = false,
    val evaluateUniqueIntensityLevels: Boolean = false,
    val evaluateShadow: Boolean = false,
    val evaluateSpecularity: Boolean = false,
    val evaluateBackgroundUniformity: Boolean = false
) {
    /**
     * Flags can only be switched on through this builder, never back off, so calling a check
     * method twice has no further effect.
     */
    @Deprecated("")
    class Builder {
        private var sharpness: Boolean = false
        private var brightness: Boolean = false
        private var contrast: Boolean = false
        private var uniqueIntensityLevels: Boolean = false
        private var shadow: Boolean = false
        private var specularity: Boolean = false
        private var backgroundUniformity: Boolean = false

        fun checkSharpness(): Builder = apply {
            sharpness = true
        }

        fun checkBrightness(): Builder = apply {
            brightness = true
        }

        fun checkContrast(): Builder = apply {
            contrast = true
        }

        fun checkUniqueIntensityLevels(): Builder = apply {
            uniqueIntensityLevels = true
        }

        fun checkShadow(): Builder = apply {
            shadow = true
        }

        fun checkSpecularity(): Builder = apply {
            specularity = true
        }

        fun checkBackgroundUniformity(): Builder = apply {
            backgroundUniformity = true
        }

        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order, or a check would enable the wrong attribute.
         */
        fun build(): FaceImageQualityQuery = FaceImageQualityQuery(
            sharpness,
            brightness,
            contrast,
            uniqueIntensityLevels,
            shadow,
            specularity,
            backgroundUniformity
        )
    }
}
