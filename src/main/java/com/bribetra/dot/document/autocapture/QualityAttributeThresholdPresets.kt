package com.bribetra.dot.document.autocapture

import com.bribetra.dot.core.validation.IntervalDouble

/**
 * Provides a singleton instance of standard threshold preset and builders.
 */
object QualityAttributeThresholdPresets {

    /**
     * Standard threshold preset.
     */
    @JvmStatic
    val standard = QualityAttributeThresholds(
        minConfidence = 0.90,
        minSize = 0.43,
        minSharpness = 0.65,
        brightnessInterval = IntervalDouble(min = 0.25, max = 0.90),
        maxHotspotsScore = 0.008
    )

    /**
     * Standard threshold preset builder.
     */
    @Deprecated("Preset builders are deprecated. Use standard instead. The builder will be removed in future releases.")
    @JvmStatic
    val standardBuilder: QualityAttributeThresholds.Builder =
        QualityAttributeThresholds.Builder()
            .minConfidence(0.90)
            .minSize(0.43)
            .minSharpness(0.65)
            .brightnessInterval(
                IntervalDouble(min = 0.25, max = 0.90)
            )
            .maxHotspotsScore(0.008)

}
