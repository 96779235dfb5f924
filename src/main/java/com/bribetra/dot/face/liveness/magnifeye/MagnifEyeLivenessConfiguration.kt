/*
 * Holds the camera, torch, face-size-ratio, overlay and session token settings for MagnifEye
 * liveness as a serializable data class whose constructor defaults are the baseline values. The
 * nested Builder copies those defaults from a freshly built instance and lets callers overwrite
 * any field through chainable setters in any order. build() passes the current values to the
 * constructor, so each call returns a new configuration and the builder can be reused.
 */
package com.bribetra.dot.face.liveness.magnifeye

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.validation.IntervalDouble
import java.io.Serializable

/**
 * The class provides configuration for MagnifEye liveness.
 *
 * @param[faceSizeRatioInterval] [IntervalDouble].
 *
 * @param[isDetectionLayerVisible] Shows faces detection overlay.
 */
@Deprecated("Use API 2.0 following the migration guide")
data class MagnifEyeLivenessConfiguration(
    val cameraFacing: CameraFacing = CameraFacing.FRONT,
    val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
    val torchEnabled: Boolean = false,
    val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.1, 0.3),
    val isDetectionLayerVisible: Boolean = false,
    val sessionToken: String? = null
) : Serializable {

    /**
     * Builder of [MagnifEyeLivenessConfiguration].
     */
    @Deprecated("Use API 2.0 following the migration guide")
    class Builder {

        /**
         * Building a default instance here ties the builder's starting values to the constructor
         * defaults, so changing a default in the data class changes both.
         */
        private val defaultConfiguration = MagnifEyeLivenessConfiguration()

        private var cameraFacing = defaultConfiguration.cameraFacing

        private var cameraPreviewScaleType = defaultConfiguration.cameraPreviewScaleType

        private var torchEnabled = defaultConfiguration.torchEnabled

        /**
         * Starts as the default IntervalDouble(0.1, 0.3) held by that default instance.
         */
        private var faceSizeRatioInterval = defaultConfiguration.faceSizeRatioInterval

        private var detectionLayerVisible = defaultConfiguration.isDetectionLayerVisible

        /**
         * Stays null unless sessionToken() is called, and build() passes it through unchanged.
         */
        private var sessionToken = defaultConfiguration.sessionToken

        /**
         * @param[cameraFacing] [CameraFacing].
         */
        fun cameraFacing(cameraFacing: CameraFacing) = apply {
            // Each setter uses apply, so it stores the value and returns this builder for
            // chaining; calling the same setter twice keeps the last value.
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
         * Accepts null, which resets a token set earlier.
         */
        fun sessionToken(sessionToken: String?) = apply {
            this.sessionToken = sessionToken
        }

        /**
         * @param torchEnabled turn on torch
         */
        fun torchEnabled(torchEnabled: Boolean) = apply {
            this.torchEnabled = torchEnabled
        }

        /**
         * @return [MagnifEyeLivenessConfiguration]
         */
        fun build() = MagnifEyeLivenessConfiguration(
            cameraFacing = cameraFacing,
            cameraPreviewScaleType = cameraPreviewScaleType,
            torchEnabled = torchEnabled,
            faceSizeRatioInterval = faceSizeRatioInterval,
            isDetectionLayerVisible = detectionLayerVisible,
            sessionToken = sessionToken
        )

    }

}
