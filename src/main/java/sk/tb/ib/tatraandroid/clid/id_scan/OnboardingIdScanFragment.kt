/*
 * Runs document auto-capture for onboarding, with quality thresholds and a validation mode read
 * from a serializable configuration passed in the arguments. Capture starts only once the shared
 * DotViewModel reports initialization. Each captured result and any missing camera permission is
 * forwarded to an IdScanListener. The listener is taken from the field set by newInstance, then
 * from a parent fragment, then from the activity.
 */
package sk.tb.ib.tatraandroid.clid.id_scan

import android.os.Build
import android.os.Bundle
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import com.bribetra.dot.document.autocapture.QualityAttributeThresholds
import com.bribetra.dot.document.autocapture.ValidationMode
import sk.tb.ib.tatraandroid.clid.DotViewModel
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.describeFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2
import sk.tb.mobapp.clid.types.DotDocumentValidationMode
import strings.E

class OnboardingIdScanFragment : DocumentAutoCaptureFragment() {
    companion object {

        /**
         * Any validation mode other than STANDARD or STRICT maps to STANDARD, so new backend
         * values still produce a usable configuration.
         */
        private fun convertMode(mode: DotDocumentValidationMode): ValidationMode =
            when (mode) {
                DotDocumentValidationMode.STANDARD -> ValidationMode.STANDARD
                DotDocumentValidationMode.STRICT -> ValidationMode.STRICT
                else -> ValidationMode.STANDARD
            }

        /**
         * The listener is kept only in a field, not in the arguments bundle, so a fragment
         * recreated from saved state falls back to a parent fragment or activity implementing it.
         */
        fun newInstance(
            listener: IdScanListener,
            configuration: DotDocumentConfiguration2
        ) = OnboardingIdScanFragment().apply {
            arguments = Bundle().apply { putSerializable(E.a(862), configuration) }
            this.listener = listener
        }
    }

    private var listener: IdScanListener? = null

    interface IdScanListener {
        fun onDocumentCaptured(result: DocumentAutoCaptureResult)
        fun onNoCameraPermission()
    }

    /**
     * Read lazily on first use, which happens in provideConfiguration. From API 33 (TIRAMISU) on,
     * the typed getSerializable overload is used, and the deprecated cast form is used below that.
     * Reading fails with an exception when the arguments or the stored configuration are absent.
     */
    private val config: DotDocumentConfiguration2 by lazy {
        requireNotNull(
            arguments?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializable(E.a(35811), DotDocumentConfiguration2::class.java)!!
                else {
                    @Suppress("DEPRECATION") (getSerializable(E.a(35811)) as? DotDocumentConfiguration2)!!
                }
            }
        ) { E.a(35812) }
    }


    /**
     * Resolved on every access rather than cached, so a fragment recreated without the field still
     * finds a parent fragment or activity implementing the interface. It throws if none is found.
     */
    private val idScanListener: IdScanListener
        get() = checkNotNull(
            listener ?: (parentFragment as? IdScanListener) ?: (activity as? IdScanListener)
        ) { E.a(19604) + this.describeFragment() }

    /**
     * Obtained through ViewModelDelegate, which builds a DotViewModel from its factory lambda when
     * none exists yet.
     */
    private val dotViewModel by ViewModelDelegate(DotViewModel::class) { _: Singletons -> DotViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribe for changing initialization state
        dotViewModel.subscribeForInitialization(this) {
            start()
        }
    }

    /**
     * Copies each threshold from the configuration one to one. The brightness range is rebuilt as
     * an IntervalDouble from its min and max.
     */
    override fun provideConfiguration() = Configuration(
        cameraPreviewScaleType = CameraPreviewScaleType.FILL,
        validationMode = convertMode(config.dotDocumentValidationMode),
        qualityAttributeThresholds = QualityAttributeThresholds(
            minConfidence = config.minConfidence,
            minSize = config.minSize,
            minSharpness = config.minSharpness,
            brightnessInterval = IntervalDouble(config.brightnessInterval.min, config.brightnessInterval.max),
            maxHotspotsScore = config.maxHotspotsScore
        ),
    )

    /**
     * Starts capture again, for example to take a further side after a capture has been handled.
     */
    fun restart() = start()

    /**
     * Per-frame detections are ignored, and only the final capture is acted on.
     */
    override fun onProcessed(detection: DocumentAutoCaptureDetection?) = Unit

    override fun onCaptured(documentCaptureResult: DocumentAutoCaptureResult) {
        idScanListener.onDocumentCaptured(documentCaptureResult)
    }

    override fun onNoCameraPermission() {
        idScanListener.onNoCameraPermission()
    }

}
