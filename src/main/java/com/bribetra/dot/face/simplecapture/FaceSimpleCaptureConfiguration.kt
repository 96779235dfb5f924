package com.bribetra.dot.face.simplecapture

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.validation.IntervalDouble
import java.io.Serializable

/**
 *  This class contains configuration data for face simple capture mode.
 *
 * @param cameraFacing Specifies facing of camera device.
 * @param cameraPreviewScaleType Specifies scaling of camera preview, see [CameraPreviewScaleType].
 * By default set to [CameraPreviewScaleType.FIT].
 * @param torchEnabled Specifies whether flash (torch) will be enabled during face capture.
 * @param faceSizeRatioInterval The optimal face size as a ratio of the shortest image side.
 * @param sessionToken User defined text that is maintained for the duration of whole capture session.
 */
@Deprecated("")
data class FaceSimpleCaptureConfiguration(
    val cameraFacing: CameraFacing = CameraFacing.FRONT,
    val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
    val torchEnabled: Boolean = false,
    val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.10, 0.30),
    val sessionToken: String? = null
) : Serializable {

    @Deprecated("")
    class Builder {

        /**
         * Builder defaults are read from a default-constructed configuration, so the constructor
         * defaults above are the only source and changing them changes the builder too.
         */
        private val DEFAULT_CONFIGURATION = FaceSimpleCaptureConfiguration()

        private var cameraFacing: CameraFacing
        private var cameraPreviewScaleType: CameraPreviewScaleType
        private var torchEnabled: Boolean
        private var faceSizeRatioInterval: IntervalDouble
        private var sessionToken: String?

        init {
            // Every field starts at its default, so build() without any setter call equals
            // FaceSimpleCaptureConfiguration().
            cameraFacing = DEFAULT_CONFIGURATION.cameraFacing
            cameraPreviewScaleType = DEFAULT_CONFIGURATION.cameraPreviewScaleType
            torchEnabled = DEFAULT_CONFIGURATION.torchEnabled
            faceSizeRatioInterval = DEFAULT_CONFIGURATION.faceSizeRatioInterval
            sessionToken = DEFAULT_CONFIGURATION.sessionToken
        }

        fun cameraFacing(cameraFacing: CameraFacing) = apply { this.cameraFacing = cameraFacing }

        fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType) =
            apply { this.cameraPreviewScaleType = cameraPreviewScaleType }

        fun torchEnabled(torchEnabled: Boolean) = apply { this.torchEnabled = torchEnabled }

        fun faceSizeRatioInterval(faceSizeRatioInterval: IntervalDouble) =
            apply { this.faceSizeRatioInterval = faceSizeRatioInterval }


        /**
         * Passing null clears a token set earlier, and the built configuration then holds null.
         */
        fun sessionToken(sessionToken: String?) = apply { this.sessionToken = sessionToken }

        /**
         * Fields are not reset after building, so one builder can produce several configurations,
         * each reflecting every earlier setter call.
         */
        fun build() =
            FaceSimpleCaptureConfiguration(
                cameraFacing = cameraFacing,
                cameraPreviewScaleType = cameraPreviewScaleType,
                torchEnabled = torchEnabled,
                faceSizeRatioInterval = faceSizeRatioInterval,
                sessionToken = sessionToken
            )

    }

}
