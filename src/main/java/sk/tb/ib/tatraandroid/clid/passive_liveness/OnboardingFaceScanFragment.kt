/*
 * Hosts a face auto-capture screen whose capture rules come from a serialized face configuration
 * passed in the fragment arguments. On first use of the configuration, the fragment picks a
 * quality-threshold preset by face provider and overrides each attribute as that attribute's
 * option says. The capture settings also take a face size ratio interval that falls back to a
 * fixed default. Capture starts only once the shared view model reports initialization. Results,
 * low-confidence captures and missing camera permission go to a listener set by newInstance or
 * implemented by the host.
 */
package sk.tb.ib.tatraandroid.clid.passive_liveness

import android.os.Build
import android.os.Bundle
import android.view.View
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.autocapture.FaceAutoCaptureFragment
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.face.autocapture.QualityAttributeThresholdPresets
import com.bribetra.dot.face.autocapture.QualityAttributeThresholds
import sk.tb.ib.tatraandroid.clid.DotViewModel
import sk.tb.ib.tatraandroid.clid.toDot
import sk.tb.ib.tatraandroid.clid.toDotF
import sk.tb.ib.tatraandroid.common.className
import sk.tb.ib.tatraandroid.common.log
import sk.tb.ib.tatraandroid.common.safeLet
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.mobapp.clid.types.DotFaceAttributeOption
import sk.tb.mobapp.clid.types.DotFaceConfiguration2
import sk.tb.mobapp.clid.types.DotFaceProvider2
import strings.NativeReporter

/**
 * Overrides the hooks of the auto-capture base class; configuration, listener and view model are
 * the only state its methods share.
 */
class OnboardingFaceScanFragment : FaceAutoCaptureFragment() {

    /**
     * Lives only in memory, so it is null after the system recreates the fragment.
     */
    private var listener: FaceScanListener? = null

    /**
     * Resolved on first access; missing arguments fail the cast and a missing or mistyped entry
     * fails the !!, so the fragment cannot run without a valid configuration.
     */
    private val configuration by lazy {
        arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    NativeReporter
                        .string(43622), DotFaceConfiguration2::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(NativeReporter
                    .string(43622)) as? DotFaceConfiguration2
            })!!
        } as DotFaceConfiguration2
    }

    private val dotViewModel by ViewModelDelegate(DotViewModel::class) { DotViewModel() }

    /**
     * Order is explicit listener, then parent fragment, then activity; if none fits, the call
     * throws instead of dropping the event.
     */
    private fun getFaceScanListener(): FaceScanListener {
        // The field is set only by newInstance, so a fragment recreated from saved state falls back
        // to a parent fragment or activity implementing the listener.
        return listener ?: (parentFragment as? FaceScanListener) ?: (activity as? FaceScanListener) ?: error(
            NativeReporter.string(16540) + className(
                this
            )
        )
    }

    /**
     * Unknown providers start from default-constructed thresholds instead of a named preset, and
     * are then overridden the same way.
     */
    private fun getQualityAttributeThreshold(configuration: DotFaceConfiguration2): QualityAttributeThresholds {
        return when (configuration.faceProvider) {
            DotFaceProvider2.STANDARD -> getPreset(
                QualityAttributeThresholdPresets.standard,
                configuration
            )
            DotFaceProvider2.PASSIVE_LIVENESS -> getPreset(
                QualityAttributeThresholdPresets.passiveLiveness,
                configuration
            )
            DotFaceProvider2.ICAO -> getPreset(
                QualityAttributeThresholdPresets.icao,
                configuration
            )
            else -> getPreset(
                QualityAttributeThresholds(),
                configuration
            )
        }
    }

    /**
     * USE_VALUE takes the configured value, even if that is null; DELETE clears the attribute;
     * every other option keeps the preset's value. For example, with preset minSharpness 0.5 and
     * configured 0.8, USE_VALUE gives 0.8, DELETE gives null and any other option gives 0.5.
     */
    private fun <T> map(option: DotFaceAttributeOption, currentValue: T?, mapValue: T?): T? {
        return when (option) {
            DotFaceAttributeOption.USE_VALUE -> mapValue
            DotFaceAttributeOption.DELETE -> null
            else -> currentValue
        }
    }

    /**
     * Each attribute is resolved on its own through map, and the result is a copy, so the shared
     * preset object is not changed.
     */
    private fun getPreset(
        currentPreset: QualityAttributeThresholds,
        configuration: DotFaceConfiguration2
    ): QualityAttributeThresholds {
        return currentPreset.copy(
            minConfidence = map(
                configuration.minConfidence.option,
                currentPreset.minConfidence,
                configuration.minConfidence.value
            ),
            maxDevicePitchAngle = map(
                configuration.maxDevicePitchAngle.option,
                currentPreset.maxDevicePitchAngle,
                configuration.maxDevicePitchAngle.value.toFloat()
            ),
            sizeInterval = map(
                configuration.sizeInterval.option,
                currentPreset.sizeInterval,
                configuration.sizeInterval?.value?.toDot()
            ),
            pitchAngleInterval = map(
                configuration.pitchAngleInterval.option,
                currentPreset.pitchAngleInterval,
                configuration.pitchAngleInterval?.value?.toDot()?.toDotF()
            ),
            yawAngleInterval = map(
                configuration.yawAngleInterval.option,
                currentPreset.yawAngleInterval,
                configuration.yawAngleInterval?.value?.toDot()?.toDotF()
            ),
            minSharpness = map(
                configuration.minSharpness.option,
                currentPreset.minSharpness,
                configuration.minSharpness?.value
            ),
            brightnessInterval = map(
                configuration.brightnessInterval.option,
                currentPreset.brightnessInterval,
                configuration.brightnessInterval?.value?.toDot()
            ),
            contrastInterval = map(
                configuration.contrastInterval.option,
                currentPreset.contrastInterval,
                configuration.contrastInterval?.value?.toDot()
            ),
            minUniqueIntensityLevels = map(
                configuration.minUniqueIntensityLevels.option,
                currentPreset.minUniqueIntensityLevels,
                configuration.minUniqueIntensityLevels?.value
            ),
            minBackgroundUniformity = map(
                configuration.minBackgroundUniformity.option,
                currentPreset.minBackgroundUniformity,
                configuration.minBackgroundUniformity?.value
            ),
            maxGlassesPresenceScore = map(
                configuration.maxGlassesPresenceScore.option,
                currentPreset.maxGlassesPresenceScore,
                configuration.maxGlassesPresenceScore?.value
            ),
            // cleared regardless of the configuration
            null,
            minMouthStatusScore = map(
                configuration.minMouthStatusScore.option,
                currentPreset.minMouthStatusScore,
                configuration.minMouthStatusScore?.value
            ),
            minEyesStatusScore = map(
                configuration.minEyesStatusScore.option,
                currentPreset.minEyesStatusScore,
                configuration.minEyesStatusScore?.value
            ),
            maxShadow = map(
                configuration.maxShadow.option,
                currentPreset.maxShadow,
                configuration.maxShadow?.value
            )
        )
    }

    /**
     * Unlike the quality attributes, the face size ratio is never cleared: any option other than
     * USE_VALUE falls back to defaultFaceSizeRatioInterval.
     */
    override fun provideConfiguration(): Configuration {
        return Configuration(
            cameraPreviewScaleType = CameraPreviewScaleType.FILL,
            faceSizeRatioInterval = configuration.faceSizeRatioInterval.let {
                if (it.option == DotFaceAttributeOption.USE_VALUE)
                    it.value.toDot()
                else defaultFaceSizeRatioInterval
            },
            qualityAttributeThresholds = getQualityAttributeThreshold(configuration),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Capture starts only after the view model signals initialization, and the subscription is
        // tied to this fragment.
        dotViewModel.subscribeForInitialization(this) {
            start()
        }
    }

    override fun onNoCameraPermission() {
        getFaceScanListener().onNoCameraPermission()
    }

    override fun onCaptured(result: FaceAutoCaptureResult) {
        // If the threshold or the face confidence is null, safeLet yields null and the capture
        // counts as confident. With a threshold of 0.7, a confidence of 0.7 passes and 0.65 goes
        // to onFaceNotConfident.
        if (safeLet(configuration.captureConfidenceThreshold, result.face?.confidence) { l, r -> r >= l } ?: true) {
            getFaceScanListener().onFaceCaptured(result)
        } else {
            getFaceScanListener().onFaceNotConfident()
        }
    }

    override fun onProcessed(detection: FaceAutoCaptureDetection) {
        // Only logs whether each processed frame contains a face; it does not affect capture.
        val state = if (detection.face != null)
            NativeReporter.string(16544) else NativeReporter.string(16545)
        log(
            this, NativeReporter.string(16546) + state)
    }

    /**
     * Hosts implement this so events still arrive after recreation, when the listener field is
     * empty.
     */
    interface FaceScanListener {
        fun onNoCameraPermission()
        fun onFaceCaptured(result: FaceAutoCaptureResult)
        fun onFaceNotConfident()
    }

    companion object {

        init {
            // Runs once when the class is initialized, before any instance exists.
            NativeReporter.register(OnboardingFaceScanFragment::class.java, 1225)
        }

        /**
         * Puts the configuration into the arguments so it survives recreation, and passes the
         * listener directly.
         */
        fun newInstance(listener: FaceScanListener, configuration: DotFaceConfiguration2): OnboardingFaceScanFragment {
            val fragment = OnboardingFaceScanFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(
                    NativeReporter.string(52808)
                    , configuration)
            }
            // Not written to the arguments; a recreated fragment takes its host's listener instead.
            fragment.listener = listener
            return fragment
        }

        /**
         * Used as the face size ratio, from 0.1 to 0.3, when the configured option is not
         * USE_VALUE.
         */
        val defaultFaceSizeRatioInterval = IntervalDouble(0.1, 0.3)
    }
}
