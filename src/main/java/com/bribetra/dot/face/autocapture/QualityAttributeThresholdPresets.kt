/*
 * Defines three fixed threshold sets, standard, passiveLiveness and icao, and deprecated builder
 * getters that reproduce them. Each later preset keeps the checks of the one before and adds more.
 * Any attribute a preset does not name takes whatever default QualityAttributeThresholds gives it.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.core.validation.IntervalFloat

/**
 * Ready-made threshold sets. Each threshold preset is a single instance that every caller shares.
 */
object QualityAttributeThresholdPresets {
    @JvmStatic
    val standard: QualityAttributeThresholds = QualityAttributeThresholds(
            minConfidence = 0.15,
            maxDevicePitchAngle = 30F,
            sizeInterval = IntervalDouble(0.16, 0.20),
            minSharpness = 0.2832,
            minFaceQuality = 0.05)

    /**
     * Keeps standard's five values and adds yaw within -20 to 20, pitch within -15 to 15,
     * brightness 0.11 to 0.75, contrast 0.25 to 0.80 and unique intensity levels of at least
     * 0.525.
     */
    @JvmStatic
    val passiveLiveness: QualityAttributeThresholds = QualityAttributeThresholds(
            minConfidence = 0.15,
            maxDevicePitchAngle = 30F,
            sizeInterval = IntervalDouble(0.16, 0.20),
            yawAngleInterval = IntervalFloat(-20F, 20F),
            pitchAngleInterval = IntervalFloat(-15F, 15F),
            minSharpness = 0.2832,
            brightnessInterval = IntervalDouble(0.11, 0.75),
            contrastInterval = IntervalDouble(0.25, 0.80),
            minUniqueIntensityLevels = 0.525,
            minFaceQuality = 0.05)

    /**
     * Narrows device pitch to 20, yaw to -4 to 4 and pitch to the asymmetric -6 to 2. It raises
     * the brightness floor to 0.25 and lowers the contrast ceiling to 0.75. It lowers unique
     * intensity levels to 0.5, below passiveLiveness, and adds background uniformity, mouth status
     * and eyes status minimums.
     */
    @JvmStatic
    val icao: QualityAttributeThresholds = QualityAttributeThresholds(
            minConfidence = 0.15,
            maxDevicePitchAngle = 20F,
            sizeInterval = IntervalDouble(0.16, 0.20),
            yawAngleInterval = IntervalFloat(-4F, 4F),
            pitchAngleInterval = IntervalFloat(-6F, 2F),
            minSharpness = 0.2832,
            brightnessInterval = IntervalDouble(0.25, 0.75),
            contrastInterval = IntervalDouble(0.25, 0.75),
            minUniqueIntensityLevels = 0.5,
            minBackgroundUniformity = 0.505,
            minMouthStatusScore = 0.5,
            minEyesStatusScore = 0.475,
            minFaceQuality = 0.05)

    /**
     * These builder presets repeat the values above but never set minFaceQuality. Each access
     * returns a new builder.
     */
    @Deprecated("")
    @JvmStatic
    val standardBuilder: QualityAttributeThresholds.Builder get() = QualityAttributeThresholds.Builder()
            .minConfidence(0.15)
            .maxDevicePitchAngle(30F)
            .sizeInterval(IntervalDouble(0.16, 0.20))
            .minSharpness(0.2832)

    /**
     * Because these builders omit minFaceQuality, building one need not give thresholds equal to
     * the matching preset. A caller may also change a returned builder freely, since no one else
     * holds it.
     */
    @Deprecated("")
    @JvmStatic
    val passiveLivenessBuilder: QualityAttributeThresholds.Builder get() = QualityAttributeThresholds.Builder()
            .minConfidence(0.15)
            .maxDevicePitchAngle(30F)
            .sizeInterval(IntervalDouble(0.16, 0.20))
            .yawAngleInterval(IntervalFloat(-20F, 20F))
            .pitchAngleInterval(IntervalFloat(-15F, 15F))
            .minSharpness(0.2832)
            .brightnessInterval(IntervalDouble(0.11, 0.75))
            .contrastInterval(IntervalDouble(0.25, 0.80))
            .minUniqueIntensityLevels(0.525)

    /**
     * Matches icao value for value apart from minFaceQuality, so a change to one should be copied
     * to the other.
     */
    @Deprecated("")
    @JvmStatic
    val icaoBuilder: QualityAttributeThresholds.Builder get() = QualityAttributeThresholds.Builder()
            .minConfidence(0.15)
            .maxDevicePitchAngle(20F)
            .sizeInterval(IntervalDouble(0.16, 0.20))
            .yawAngleInterval(IntervalFloat(-4F, 4F))
            .pitchAngleInterval(IntervalFloat(-6F, 2F))
            .minSharpness(0.2832)
            .brightnessInterval(IntervalDouble(0.25, 0.75))
            .contrastInterval(IntervalDouble(0.25, 0.75))
            .minUniqueIntensityLevels(0.5)
            .minBackgroundUniformity(0.505)
            .minMouthStatusScore(0.5)
            .minEyesStatusScore(0.475)
}
