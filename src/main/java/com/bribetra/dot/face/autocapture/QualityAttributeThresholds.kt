/*
 * Holds an optional set of face-capture quality thresholds and checks the values supplied when an
 * instance is made. Each property is nullable and defaults to null. The init block skips nulls and
 * passes each non-null value, or both ends of an interval, to a range check or a non-negativity
 * check. The nested Builder keeps its own mutable copies and runs the same per-field check inside
 * each setter before storing the value. Its build() then hands everything to the primary
 * constructor, so the init checks run a second time on the finished object.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.capture2.Checks
import com.bribetra.dot.capture2.NonNegativeCheck
import com.bribetra.dot.config.FloatRanges
import com.bribetra.dot.config.RangeValidator
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.IntervalFloat
import java.io.Serializable

/** Thresholds for quality attributes. */
data class QualityAttributeThresholds @JvmOverloads constructor(
        /** minimal threshold for face confidence */
        val minConfidence: Double? = null,
        /** maximal pitch angle [degrees] of the device, within 0 to 90 */
        val maxDevicePitchAngle: Float? = null,
        /** interval of face size */
        val sizeInterval: IntervalDouble? = null,
        /** interval of pitch angle [degrees] for primary face, within -90 to 90 */
        val pitchAngleInterval: IntervalFloat? = null,
        /** interval of yaw angle [degrees] for primary face, within -90 to 90 */
        val yawAngleInterval: IntervalFloat? = null,
        /** minimal threshold for sharpness */
        val minSharpness: Double? = null,
        /** interval of brightness values */
        val brightnessInterval: IntervalDouble? = null,
        /** interval of contrast values */
        val contrastInterval: IntervalDouble? = null,
        /** minimal threshold for unique intensity levels */
        val minUniqueIntensityLevels: Double? = null,
        /** minimal threshold for background uniformity */
        val minBackgroundUniformity: Double? = null,
        /** maximal threshold for glasses presence score */
        val maxGlassesPresenceScore: Double? = null,
        /** maximal threshold for mask presence score */
        val maxMaskPresenceScore: Double? = null,
        /** minimal threshold for mouth status score */
        val minMouthStatusScore: Double? = null,
        /** minimal threshold for eyes status score */
        val minEyesStatusScore: Double? = null,
        /** maximal threshold for shadow value */
        val maxShadow: Double? = null,
        /** minimal ratio of face distance to the image edge and the shorter image side */
        val minEdgeDistanceToImageShorterSideRatioThreshold: Double? = null,
        /** minimal threshold for face quality */
        val minFaceQuality: Double? = null,
) : Serializable {

    /**
     * This block runs on every construction, including copy() of this data class, so a copied
     * instance is re-checked too. Each check is wrapped in ?.let, so a null threshold means the
     * threshold is not set and is never checked. Scores and ratios are checked against 0 to 1. For
     * example, minConfidence = 0.8 lies inside that interval, while 1.2 lies outside it.
     */
    init {
        minConfidence?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        // Device pitch is checked against the one-sided range 0 to 90 degrees, unlike the face
        // angles below, which use -90 to 90. For example, 30f is inside this range and -5f is not.
        maxDevicePitchAngle?.let { FloatRanges.requireInRange(it, IntervalFloat(0f, 90f)) }
        // Size is checked differently from the other intervals. The minimum only has to be
        // non-negative, and the maximum goes through Checks.requireNonNegative rather than a 0 to 1
        // range.
        sizeInterval?.let {
            NonNegativeCheck.requireNonNegative(it.min)
            Checks.requireNonNegative(it.max)
        }
        // Only each end of the interval is range-checked. For example, IntervalFloat(-20f, 20f)
        // passes because both -20 and 20 lie within -90 to 90.
        pitchAngleInterval?.let {
            FloatRanges.requireInRange(it.min, IntervalFloat(-90f, 90f))
            FloatRanges.requireInRange(it.max, IntervalFloat(-90f, 90f))
        }
        // Yaw uses the same -90 to 90 bounds as pitch and is checked end by end in the same way.
        yawAngleInterval?.let {
            FloatRanges.requireInRange(it.min, IntervalFloat(-90f, 90f))
            FloatRanges.requireInRange(it.max, IntervalFloat(-90f, 90f))
        }
        minSharpness?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        // Brightness, and contrast below, are checked end by end against 0 to 1. For example, an
        // interval of (0.25, 0.75) has both ends in range.
        brightnessInterval?.let {
            RangeValidator.checkRange(it.min, IntervalDouble(0.0, 1.0))
            RangeValidator.checkRange(it.max, IntervalDouble(0.0, 1.0))
        }
        contrastInterval?.let {
            RangeValidator.checkRange(it.min, IntervalDouble(0.0, 1.0))
            RangeValidator.checkRange(it.max, IntervalDouble(0.0, 1.0))
        }
        minUniqueIntensityLevels?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        minBackgroundUniformity?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        maxGlassesPresenceScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        maxMaskPresenceScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        minMouthStatusScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        minEyesStatusScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        maxShadow?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
        // The ratio is checked against 0 to 1 like the scores above. For example, the value 0.05
        // that Builder.build() supplies lies inside that interval.
        minEdgeDistanceToImageShorterSideRatioThreshold?.let {
            RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0))
        }
    }

    /**
     * Builder mirrors the constructor. Its private nullable fields start at null, and each setter
     * checks its argument and returns this through apply, so calls can be chained. The build()
     * method turns the collected values into an instance.
     */
    @Deprecated("")
    class Builder {

        /**
         * Every field stays null until its setter is called. A null value reaches the constructor
         * unchanged and leaves that threshold unset.
         */
        private var minConfidence: Double? = null

        private var maxDevicePitchAngle: Float? = null

        private var sizeInterval: IntervalDouble? = null

        private var pitchAngleInterval: IntervalFloat? = null

        private var yawAngleInterval: IntervalFloat? = null

        private var minSharpness: Double? = null

        private var brightnessInterval: IntervalDouble? = null

        private var contrastInterval: IntervalDouble? = null

        private var minUniqueIntensityLevels: Double? = null

        private var minBackgroundUniformity: Double? = null

        private var maxGlassesPresenceScore: Double? = null

        private var maxMaskPresenceScore: Double? = null

        private var minMouthStatusScore: Double? = null

        private var minEyesStatusScore: Double? = null

        private var maxShadow: Double? = null

        /**
         * The checks run before the assignment, so if one of them throws, the interval stored
         * earlier stays in place. Passing null clears the field without any check.
         */
        fun brightnessInterval(brightnessInterval: IntervalDouble?): Builder = apply {
            brightnessInterval?.let {
                RangeValidator.checkRange(it.min, IntervalDouble(0.0, 1.0))
                RangeValidator.checkRange(it.max, IntervalDouble(0.0, 1.0))
            }
            this.brightnessInterval = brightnessInterval
        }

        /**
         * Each call constructs a new instance from the current field values and re-runs init, so
         * the builder can be reused or changed between calls. The edge-distance ratio is always
         * fixed at 0.05, which lies inside the 0 to 1 range that init checks. minFaceQuality is
         * not passed, so it takes its default of null.
         */
        fun build(): QualityAttributeThresholds = QualityAttributeThresholds(
                minConfidence = minConfidence,
                maxDevicePitchAngle = maxDevicePitchAngle,
                sizeInterval = sizeInterval,
                pitchAngleInterval = pitchAngleInterval,
                yawAngleInterval = yawAngleInterval,
                minSharpness = minSharpness,
                brightnessInterval = brightnessInterval,
                contrastInterval = contrastInterval,
                minUniqueIntensityLevels = minUniqueIntensityLevels,
                minBackgroundUniformity = minBackgroundUniformity,
                maxGlassesPresenceScore = maxGlassesPresenceScore,
                maxMaskPresenceScore = maxMaskPresenceScore,
                minMouthStatusScore = minMouthStatusScore,
                minEyesStatusScore = minEyesStatusScore,
                maxShadow = maxShadow,
                minEdgeDistanceToImageShorterSideRatioThreshold = 0.05
        )

        /**
         * This setter uses the same end-by-end 0 to 1 checks as brightnessInterval. Because of
         * that, an interval accepted here is also accepted when init runs it again in build().
         */
        fun contrastInterval(contrastInterval: IntervalDouble?): Builder = apply {
            contrastInterval?.let {
                RangeValidator.checkRange(it.min, IntervalDouble(0.0, 1.0))
                RangeValidator.checkRange(it.max, IntervalDouble(0.0, 1.0))
            }
            this.contrastInterval = contrastInterval
        }

        /**
         * This uses the same 0 to 90 range as the constructor, so a value such as 45f passes both
         * here and again in build().
         */
        fun maxDevicePitchAngle(maxDevicePitchAngle: Float?): Builder = apply {
            maxDevicePitchAngle?.let { FloatRanges.requireInRange(it, IntervalFloat(0f, 90f)) }
            this.maxDevicePitchAngle = maxDevicePitchAngle
        }

        /**
         * Each score setter pairs one 0 to 1 check with its assignment. A value rejected here is
         * never stored, and would face the identical check in init anyway.
         */
        fun maxGlassesPresenceScore(maxGlassesPresenceScore: Double?): Builder = apply {
            maxGlassesPresenceScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.maxGlassesPresenceScore = maxGlassesPresenceScore
        }

        fun maxMaskPresenceScore(maxMaskPresenceScore: Double?): Builder = apply {
            maxMaskPresenceScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.maxMaskPresenceScore = maxMaskPresenceScore
        }

        /**
         * maxShadow is checked against 0 to 1 like the presence scores, even though it is a value
         * rather than a score.
         */
        fun maxShadow(maxShadow: Double?): Builder = apply {
            maxShadow?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.maxShadow = maxShadow
        }

        fun minBackgroundUniformity(minBackgroundUniformity: Double?): Builder = apply {
            minBackgroundUniformity?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.minBackgroundUniformity = minBackgroundUniformity
        }

        /**
         * minConfidence has the same 0 to 1 check as in init, so 0.0 and 1.0 are the outer limits
         * the interval allows.
         */
        fun minConfidence(minConfidence: Double?): Builder = apply {
            minConfidence?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.minConfidence = minConfidence
        }

        fun minEyesStatusScore(minEyesStatusScore: Double?): Builder = apply {
            minEyesStatusScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.minEyesStatusScore = minEyesStatusScore
        }

        fun minMouthStatusScore(minMouthStatusScore: Double?): Builder = apply {
            minMouthStatusScore?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.minMouthStatusScore = minMouthStatusScore
        }

        fun minSharpness(minSharpness: Double?): Builder = apply {
            minSharpness?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.minSharpness = minSharpness
        }

        fun minUniqueIntensityLevels(minUniqueIntensityLevels: Double?): Builder = apply {
            minUniqueIntensityLevels?.let { RangeValidator.checkRange(it, IntervalDouble(0.0, 1.0)) }
            this.minUniqueIntensityLevels = minUniqueIntensityLevels
        }

        /**
         * Both ends are checked against -90 to 90, matching the constructor. A null argument
         * clears the interval.
         */
        fun pitchAngleInterval(pitchAngleInterval: IntervalFloat?): Builder = apply {
            pitchAngleInterval?.let {
                FloatRanges.requireInRange(it.min, IntervalFloat(-90f, 90f))
                FloatRanges.requireInRange(it.max, IntervalFloat(-90f, 90f))
            }
            this.pitchAngleInterval = pitchAngleInterval
        }

        /**
         * This mirrors the constructor's size checks, with a non-negative minimum and a maximum
         * validated by Checks.requireNonNegative.
         */
        fun sizeInterval(sizeInterval: IntervalDouble?): Builder = apply {
            // The same two checks run again in init when build() is called. Here, a value that
            // throws leaves the field unchanged.
            sizeInterval?.let {
                NonNegativeCheck.requireNonNegative(it.min)
                Checks.requireNonNegative(it.max)
            }
            this.sizeInterval = sizeInterval
        }

        /**
         * Yaw mirrors pitchAngleInterval end by end. For example, (-15f, 15f) passes, while
         * (-100f, 15f) has its minimum outside -90 to 90.
         */
        fun yawAngleInterval(yawAngleInterval: IntervalFloat?): Builder = apply {
            yawAngleInterval?.let {
                FloatRanges.requireInRange(it.min, IntervalFloat(-90f, 90f))
                FloatRanges.requireInRange(it.max, IntervalFloat(-90f, 90f))
            }
            this.yawAngleInterval = yawAngleInterval
        }
    }
}
