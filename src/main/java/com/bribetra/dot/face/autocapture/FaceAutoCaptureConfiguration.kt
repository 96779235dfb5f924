/*
 * Holds the settings for one face auto-capture session as an immutable, serializable value: which
 * camera to use, how the preview is scaled, the torch, the accepted face size ratio interval, the
 * quality thresholds, whether the detection layer is shown, and an optional session token. Builder
 * offers a chained alternative to the constructor. Each setter overwrites one private field and
 * returns the same builder, so calls may come in any order and the last value wins. build() then
 * copies the current fields into a new configuration.
 */
package com.bribetra.dot.face.autocapture

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.validation.IntervalDouble
import java.io.Serializable

@Deprecated("")
data class FaceAutoCaptureConfiguration(val cameraFacing: CameraFacing = CameraFacing.FRONT,

                                        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,

                                        val torchEnabled: Boolean = false,

                                        val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.10, 0.30),

                                        val qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard,

                                        val isDetectionLayerVisible: Boolean = false,

                                        val sessionToken: String? = null
): Serializable {
    @Deprecated("")
    class Builder {
        /**
         * Every builder field starts from the same default as the matching constructor parameter,
         * so Builder().build() and FaceAutoCaptureConfiguration() hold the same settings.
         */
        private var cameraFacing: CameraFacing = CameraFacing.FRONT
        private var cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT
        private var torchEnabled: Boolean = false
        /**
         * Each builder creates its own default interval, 0.10 to 0.30.
         */
        private var faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.10, 0.30)
        /**
         * Defaults to the shared standard preset instance, so every configuration built without an
         * override refers to one thresholds object.
         */
        private var qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard
        /**
         * Named differently from the constructor's isDetectionLayerVisible; build() maps it
         * across.
         */
        private var detectionLayerVisible: Boolean = false
        /**
         * Null means no token, and sessionToken(null) clears a token set earlier.
         */
        private var sessionToken: String? = null

        fun cameraFacing(cameraFacing: CameraFacing): Builder {
            this.cameraFacing = cameraFacing

            return this
        }

        fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType): Builder {
            this.cameraPreviewScaleType = cameraPreviewScaleType

            return this
        }

        fun torchEnabled(torchEnabled: Boolean): Builder {
            this.torchEnabled = torchEnabled

            return this
        }

        fun faceSizeRatioInterval(faceSizeRatioInterval: IntervalDouble): Builder {
            this.faceSizeRatioInterval = faceSizeRatioInterval

            return this
        }

        fun qualityAttributeThresholds(qualityAttributeThresholds: QualityAttributeThresholds): Builder {
            this.qualityAttributeThresholds = qualityAttributeThresholds

            return this
        }

        fun detectionLayerVisible(detectionLayerVisible: Boolean): Builder {
            this.detectionLayerVisible = detectionLayerVisible

            return this
        }

        fun sessionToken(sessionToken: String?): Builder {
            this.sessionToken = sessionToken

            return this
        }

        /**
         * The builder stays usable after this call. Later setter calls followed by another build()
         * yield a second configuration and leave the first unchanged, because its properties are
         * vals.
         */
        fun build(): FaceAutoCaptureConfiguration {
            return FaceAutoCaptureConfiguration(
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
}
