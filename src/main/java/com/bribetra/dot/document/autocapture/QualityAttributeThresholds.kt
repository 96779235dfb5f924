/*
 * Holds optional limits for document quality checks and checks them when an instance is
 * constructed. Each non-null limit is passed to the matching evaluate validator, while a null
 * limit skips its check. The deprecated Builder stores the same five values and checks each one in
 * its setter. Its build method then hands them to the constructor, so every value is checked a
 * second time there.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooHighValidator
import com.bribetra.dot.document.autocapture.evaluate.BrightnessTooLowValidator
import com.bribetra.dot.document.autocapture.evaluate.DocumentNotDetectedValidator
import com.bribetra.dot.document.autocapture.evaluate.HotspotsScoreTooHighValidator
import com.bribetra.dot.document.autocapture.evaluate.SharpnessTooLowValidator
import com.bribetra.dot.document.autocapture.evaluate.SizeTooSmallValidator
import java.io.Serializable

/**
 * Thresholds of document quality attributes.
 * @property minConfidence Minimum acceptable document detection confidence.
 * @property minSize Minimal size of the detected document. Default: null.
 * @property minSharpness Minimum acceptable sharpness of the detected document. Default: null.
 * @property brightnessInterval Acceptable interval of brightness of the detected document. Default: null.
 * @property maxHotspotsScore Maximum acceptable hotspots score (reflections) of the detected document. Default: null.
 */
data class QualityAttributeThresholds @JvmOverloads constructor(
    val minConfidence: Double? = null,
    val minSize: Double? = null,
    val minSharpness: Double? = null,
    val brightnessInterval: IntervalDouble? = null,
    val maxHotspotsScore: Double? = null
): Serializable {

    /**
     * Runs on every construction, including copy() and Builder.build(), so each non-null limit
     * goes through its validator check.
     */
    init {
        minConfidence?.let { threshold ->
            DocumentNotDetectedValidator.validateMinConfidenceThreshold(threshold)
        }

        // minSize goes to the validator's edge-length-to-shorter-side ratio threshold check.
        minSize?.let { threshold ->
            SizeTooSmallValidator.validateMinEdgeLengthToImageShorterSideRatioThreshold(threshold = threshold)
        }

        minSharpness?.let { threshold ->
            SharpnessTooLowValidator.validateThreshold(threshold = threshold)
        }

        // Both ends of the interval are checked, each by its own validator. For the standard
        // preset's 0.25 to 0.90, 0.25 goes to BrightnessTooLowValidator and 0.90 goes to
        // BrightnessTooHighValidator.
        brightnessInterval?.let { interval ->
            BrightnessTooLowValidator.validateThreshold(interval.min)
            BrightnessTooHighValidator.validateThreshold(interval.max)
        }

        maxHotspotsScore?.let { threshold ->
            HotspotsScoreTooHighValidator.validateThreshold(threshold = threshold)
        }
    }

    /**
     * Setters return the builder itself through apply, so calls chain. Any field left unset stays
     * null and reaches the constructor as null.
     */
    @Deprecated("Using Builder is deprecated. Use constructor with named parameters. The builder will be removed in future releases.")
    class Builder() {

        @Suppress("MemberVisibilityCanBePrivate")
        private var minConfidence: Double? = null

        @Suppress("MemberVisibilityCanBePrivate")
        private var minSize: Double? = null

        @Suppress("MemberVisibilityCanBePrivate")
        private var minSharpness: Double? = null

        @Suppress("MemberVisibilityCanBePrivate")
        private var brightnessInterval: IntervalDouble? = null

        @Suppress("MemberVisibilityCanBePrivate")
        private var maxHotspotsScore: Double? = null


        /**
         * Checks a non-null value before storing it, using the same check that init repeats at
         * build. Passing null clears a value set earlier without any check.
         */
        fun minConfidence(minConfidence: Double?) = apply {
            minConfidence?.let { threshold ->
                DocumentNotDetectedValidator.validateMinConfidenceThreshold(threshold)
            }
            this.minConfidence = minConfidence
        }

        fun minSize(minSize: Double?) = apply {
            minSize?.let { threshold ->
                SizeTooSmallValidator.validateMinEdgeLengthToImageShorterSideRatioThreshold(threshold = threshold)
            }
            this.minSize = minSize
        }

        fun minSharpness(minSharpness: Double?) = apply {
            minSharpness?.let { threshold ->
                SharpnessTooLowValidator.validateThreshold(threshold = threshold)
            }
            this.minSharpness = minSharpness
        }

        fun brightnessInterval(brightnessInterval: IntervalDouble?) = apply {
            brightnessInterval?.let { interval ->
                BrightnessTooLowValidator.validateThreshold(interval.min)
                BrightnessTooHighValidator.validateThreshold(interval.max)
            }

            this.brightnessInterval = brightnessInterval
        }

        fun maxHotspotsScore(maxHotspotsScore: Double?) = apply {
            maxHotspotsScore?.let { threshold ->
                HotspotsScoreTooHighValidator.validateThreshold(threshold = threshold)
            }
            this.maxHotspotsScore = maxHotspotsScore
        }

        /**
         * The constructor's init block checks every value again, even though each setter already
         * checked it.
         */
        fun build(): QualityAttributeThresholds {
            return QualityAttributeThresholds(
                minConfidence = minConfidence,
                minSize = minSize,
                minSharpness = minSharpness,
                brightnessInterval = brightnessInterval,
                maxHotspotsScore = maxHotspotsScore
            )
        }
    }
}
