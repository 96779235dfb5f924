/*
 * Holds the camera, torch, face-size-ratio, overlay, session token and quality-threshold settings
 * for smile liveness as a serializable data class whose constructor defaults are the baseline. Its
 * Builder exposes each setting as a public Java field, fills them all in init from one default
 * instance, and offers chainable setters. build() copies the current field values into a new
 * configuration, so fields can be set directly or through setters, in any order, before it is
 * called.
 */
package com.bribetra.dot.face.liveness.smile

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.capture2.ScoreConfig
import com.bribetra.dot.core.validation.IntervalDouble
import java.io.Serializable

/**
 * The class provides configuration for smile liveness.
 *
 * @param[faceSizeRatioInterval] [IntervalDouble].
 *
 * @param[isDetectionLayerVisible] Shows faces detection overlay.
 *
 * @param[qualityAttributeThresholds] Quality attribute thresholds.
 */
@Deprecated("Use API 2.0 following the migration guide")
data class SmileLivenessConfiguration(
    val cameraFacing: CameraFacing = CameraFacing.FRONT,
    val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
    val torchEnabled: Boolean = false,
    val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.1, 0.3),
    val isDetectionLayerVisible: Boolean = false,
    val sessionToken: String? = null,
    val qualityAttributeThresholds: ScoreConfig = ScoreConfig()
) : Serializable {

    /**
     * Builder of [SmileLivenessConfiguration].
     */
    @Deprecated("Use API 2.0 following the migration guide")
    class Builder {
        @JvmField
        var cameraFacing: CameraFacing

        @JvmField
        var cameraPreviewScaleType: CameraPreviewScaleType

        @JvmField
        var torchEnabled: Boolean

        @JvmField
        var faceSizeRatioInterval: IntervalDouble

        /**
         * Declared val with no setter, so build() always passes the ScoreConfig instance taken
         * from the default configuration in init.
         */
        @JvmField
        val qualityAttributeThresholds: ScoreConfig

        @JvmField
        var detectionLayerVisible: Boolean

        @JvmField
        var sessionToken: String?

        init {
            // One default instance supplies every starting value, so the builder starts from the
            // same values as the no-argument constructor.
            val defaultConfiguration = SmileLivenessConfiguration()
            cameraFacing = defaultConfiguration.cameraFacing
            cameraPreviewScaleType = defaultConfiguration.cameraPreviewScaleType
            torchEnabled = defaultConfiguration.torchEnabled
            faceSizeRatioInterval = defaultConfiguration.faceSizeRatioInterval
            // This is the only assignment of this val, and it must happen here because the field
            // has no initializer.
            qualityAttributeThresholds = defaultConfiguration.qualityAttributeThresholds
            detectionLayerVisible = defaultConfiguration.isDetectionLayerVisible
            sessionToken = defaultConfiguration.sessionToken
        }

        /**
         * @param[cameraFacing] [CameraFacing].
         */
        fun cameraFacing(cameraFacing: CameraFacing) = apply {
            // Setters store the value and return this builder through apply; repeated calls keep
            // the last value.
            this.cameraFacing = cameraFacing
        }

        /**
         * @param[cameraPreviewScaleType] [CameraPreviewScaleType].
         */
        fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType) = apply {
            this.cameraPreviewScaleType = cameraPreviewScaleType
        }

        /**
         * @param[detectionLayerVisible] Shows faces detection overlay.
         */
        fun detectionLayerVisible(detectionLayerVisible: Boolean) = apply {
            this.detectionLayerVisible = detectionLayerVisible
        }

        /**
         * @param faceSizeRatioInterval [IntervalDouble].
         */
        fun faceSizeRatioInterval(faceSizeRatioInterval: IntervalDouble) = apply {
            this.faceSizeRatioInterval = faceSizeRatioInterval
        }

        /**
         * Accepts null, which clears any token set earlier.
         */
        fun sessionToken(sessionToken: String?) = apply {
            this.sessionToken = sessionToken
        }

        /**
         * @param[torchEnabled] turn on torch
         */
        fun torchEnabled(torchEnabled: Boolean) = apply {
            this.torchEnabled = torchEnabled
        }

        /**
         * @return [SmileLivenessConfiguration]
         */
        fun build() = SmileLivenessConfiguration(
            cameraFacing = cameraFacing,
            cameraPreviewScaleType = cameraPreviewScaleType,
            torchEnabled = torchEnabled,
            faceSizeRatioInterval = faceSizeRatioInterval,
            qualityAttributeThresholds = qualityAttributeThresholds,
            isDetectionLayerVisible = detectionLayerVisible,
            sessionToken = sessionToken
        )
    }

}
