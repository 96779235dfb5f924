package com.bribetra.dot.document.autocapture

import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.config.LibraryId
import java.io.Serializable

/**
 * [Serializable] object containing user-configurable settings for the configuration of the document auto capture module.
 * Create new [DocumentAutoCaptureConfiguration] using [Builder].
 * @property cameraFacing Camera facing. Default value: [CameraFacing.BACK]
 * @property cameraPreviewScaleType Camera preview scale type. Default value: [CameraPreviewScaleType.FIT]
 * @property torchEnabled Enables or disables the torch. Default value: `false`
 * @property qualityAttributeThresholds Use builtin [QualityAttributeThresholdPresets] or create your own instance of [QualityAttributeThresholds]. Default value: [QualityAttributeThresholdPresets.standard]
 * @property isDetectionLayerVisible Enables or disables visibility of detection positions of the document. Default value: `false`
 * @property sessionToken Optional session identificator. Default value: `null`
 */
@Deprecated("This class is deprecated.")
@Suppress("MemberVisibilityCanBePrivate")
data class DocumentAutoCaptureConfiguration constructor(
    val cameraFacing: CameraFacing = CameraFacing.BACK,
    val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
    val torchEnabled: Boolean = false,
    val validationMode: ValidationMode = ValidationMode.STANDARD,
    val qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard,
    val isDetectionLayerVisible: Boolean = false,
    val mrzValidation: MrzValidation = MrzValidation.NONE,
    val sessionToken: String? = null,
    val placeholderType: PlaceholderType = PlaceholderType.CORNERS_ONLY
) : Serializable {
    /**
     * Camera configuration built from the camera settings of this configuration.
     */
    internal val cameraConfiguration = CameraSettings(
        LibraryId.DOCUMENT,
        cameraFacing,
        cameraPreviewScaleType,
        torchEnabled,
        false,
        true
    )

    /**
     * Builder used for the creation of the [DocumentAutoCaptureConfiguration].
     */
    @Deprecated("This class is deprecated.")
    class Builder {
        /**
         * Camera facing. Default value: [CameraFacing.BACK]
         */
        private var cameraFacing: CameraFacing = CameraFacing.BACK
        /**
         * Camera preview scale type. Default value: [CameraPreviewScaleType.FIT]
         */
        private var cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT
        /**
         * Enables or disables the torch. Default value: `false`
         */
        private var torchEnabled: Boolean = false
        /**
         * Validation mode for capture process. Default value: `ValidationMode.STANDARD`
         */
        private var validationMode: ValidationMode = ValidationMode.STANDARD
        /**
         * See [QualityAttributeThresholds]. Default value: [QualityAttributeThresholdPresets.standard]
         */
        private var qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard
        /**
         * Deprecated setting. Use [mrzValidation] function instead.
         */
        @Deprecated("Deprecated for SmartCapture feature", ReplaceWith(
            "mrzValidation(if (enabled) MrzValidation.VALIDATE_ALWAYS else MrzValidation.NONE)"))
        // Writes the same mrzValidation field as mrzValidation(), so whichever of the two is
        // called last decides the result. Declaring it above the field is harmless: the NONE
        // default is assigned when the builder is constructed, before any method can run.
        fun mrzReadingEnabled(enabled: Boolean): Builder {
            // Only two outcomes are possible: true gives VALIDATE_ALWAYS and false gives NONE.
            // Passing false therefore also clears any other MrzValidation chosen earlier through
            // mrzValidation().
            this.mrzValidation = if (enabled) MrzValidation.VALIDATE_ALWAYS else MrzValidation.NONE
            // Returns this same builder, so calls chain exactly like the apply-based setters
            // below.
            return this
        }
        /**
         * See [MrzValidation]. Default value: [MrzValidation.NONE]
         */
        private var mrzValidation: MrzValidation = MrzValidation.NONE
        /**
         *  Enables or disables visibility of the detection layer. Default value: `false`
         */
        private var detectionLayerVisible: Boolean = false
        /**
         * Optional session identificator. Default value: `null`
         */
        private var sessionToken: String? = null
        /**
         * Type of the placeholder. Default value `PlaceholderType.CORNERS_ONLY`
         */
        private var placeholderType: PlaceholderType = PlaceholderType.CORNERS_ONLY

        /**
         * Sets camera facing. Default value: [CameraFacing.BACK]
         * @param cameraFacing Camera facing
         * @return builder
         */
        fun cameraFacing(cameraFacing: CameraFacing): Builder = apply { this.cameraFacing = cameraFacing }

        /**
         * Sets camera preview scale type. Default value: [CameraPreviewScaleType.FIT]
         * @param cameraPreviewScaleType Camera preview scale type
         * @return builder
         */
        fun cameraPreviewScaleType(cameraPreviewScaleType: CameraPreviewScaleType): Builder = apply { this.cameraPreviewScaleType = cameraPreviewScaleType }

        /**
         * Enables or disables the torch. Default value: `false`
         * @param torchEnabled Enables or disables the torch
         * @return builder
         */
        fun torchEnabled(torchEnabled: Boolean): Builder = apply { this.torchEnabled = torchEnabled }

        /**
         * Sets validation mode. Default value: [ValidationMode.STANDARD]
         * @param validationMode Validation mode
         * @return builder
         */
        fun validationMode(validationMode: ValidationMode) : Builder = apply { this.validationMode = validationMode }

        /**
         * See [QualityAttributeThresholds]. Default value: [QualityAttributeThresholdPresets.standard]
         * @param qualityAttributeThresholds custom instance of [QualityAttributeThresholds]
         * @return builder
         */
        fun qualityAttributeThresholds(qualityAttributeThresholds: QualityAttributeThresholds): Builder = apply { this.qualityAttributeThresholds = qualityAttributeThresholds }

        // Accepts any MrzValidation value, including ones mrzReadingEnabled cannot produce; a
        // later mrzReadingEnabled call still overwrites it. Default is NONE.
        fun mrzValidation(mrzValidation: MrzValidation): Builder = apply { this.mrzValidation = mrzValidation }

        // The value lands in isDetectionLayerVisible of the built configuration. The builder and
        // the configuration use different names, so keep the build() mapping in sync when renaming
        // either.
        fun detectionLayerVisible(detectionLayerVisible: Boolean): Builder = apply { this.detectionLayerVisible = detectionLayerVisible }

        // Null is allowed and is also the default, and passing null after a token clears it. The
        // token becomes part of the Serializable configuration.
        fun sessionToken(sessionToken: String?): Builder = apply { this.sessionToken = sessionToken }

        // Default is CORNERS_ONLY. build() takes whatever was set last, and the builder can be
        // changed and built again afterwards.
        fun placeholderType(placeholderType: PlaceholderType): Builder = apply { this.placeholderType = placeholderType }

        /**
         * Builds new instance of [DocumentAutoCaptureConfiguration].
         * @return [DocumentAutoCaptureConfiguration]
         */
        fun build(): DocumentAutoCaptureConfiguration = DocumentAutoCaptureConfiguration(
            cameraFacing = cameraFacing,
            cameraPreviewScaleType = cameraPreviewScaleType,
            torchEnabled = torchEnabled,
            validationMode = validationMode,
            qualityAttributeThresholds = qualityAttributeThresholds,
            isDetectionLayerVisible = detectionLayerVisible,
            mrzValidation = mrzValidation,
            sessionToken = sessionToken,
            placeholderType = placeholderType
        )
    }
}
