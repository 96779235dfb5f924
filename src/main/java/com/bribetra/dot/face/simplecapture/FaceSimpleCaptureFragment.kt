/*
 * Runs a face auto-capture session on top of a camera fragment. The configuration is read in
 * onCreate and the detection overlay is bound in onViewCreated. A FaceCaptureAnalyzer is built
 * lazily the first time the analyzer is read, through getFrameAnalyzer or getExecutor. Two
 * lifecycle-bound collectors feed results back: one sets the overlay's detection region, the other
 * handles readiness, the onCaptured callback and overlay drawing. start and requestCapture may run
 * before the analyzer exists or is ready, so they record flags that are replayed when the analyzer
 * reports READY.
 */
package com.bribetra.dot.face.simplecapture

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.capture.BaseCameraFragment
import com.bribetra.dot.capture.CallbackScheduler
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.capture2.CaptureConfig
import com.bribetra.dot.capture2.CaptureState
import com.bribetra.dot.capture2.DetectionContext
import com.bribetra.dot.capture2.DetectionFilter
import com.bribetra.dot.capture2.FaceCaptureAnalyzer
import com.bribetra.dot.capture2.FaceDetectionConverter
import com.bribetra.dot.capture2.FrameAnalyzer
import com.bribetra.dot.capture2.ModuleGroup
import com.bribetra.dot.capture2.ModuleValidator
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.R
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.camera2.FrameConverterFactory
import com.bribetra.dot.camera2.JpegRawImageEncoder
import com.bribetra.dot.image.ImageSizeExtKt
import com.bribetra.dot.serialization.ProcessorFactory
import kotlinx.coroutines.launch
import strings.NativeReporter
import java.util.concurrent.Executors

@Deprecated(message = "This API is deprecated.")
abstract class FaceSimpleCaptureFragment : BaseCameraFragment() {
    companion object {
        @Deprecated(message = "This API is deprecated.")
        @JvmField
        val CONFIGURATION: String? = null

        init {
            NativeReporter.initClass(FaceSimpleCaptureFragment::class.java, 203)
        }
    }

    /**
     * Defaults are the front camera, FIT scaling, torch off and a face size ratio between 0.1 and
     * 0.3.
     */
    data class Configuration(
        val cameraFacing: CameraFacing = CameraFacing.FRONT,
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
        val isTorchEnabled: Boolean = false,
        val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.1, 0.3),
        val query: FaceDetectionQuery = FaceDetectionQuery(),
        val sessionToken: String? = null) {

        /**
         * Computed in the constructor from the fields above, so each instance, including one made
         * by copy(), gets settings that match its own values.
         */
        internal val cameraConfiguration = CameraSettings(
            LibraryId.FACE,
            cameraFacing,
            cameraPreviewScaleType,
            isTorchEnabled,
            false,
            true)
    }

    private lateinit var contentView: ConstraintLayout

    private lateinit var detectionLayer: DetectionContext

    private lateinit var configuration: Configuration

    /**
     * Pending requests made before the analyzer existed or was ready; onReady consumes and clears
     * both.
     */
    private var startRequested = false
    private var captureRequested = false

    /**
     * The Lazy is kept so that isInitialized can be checked without forcing creation, which
     * onDestroy, start, requestCapture and stopAsync all rely on.
     */
    private val analyzerDelegate = lazy { createAnalyzer() }

    private val analyzer by analyzerDelegate

    /**
     * Gates handleSoftEvents and updateViews; start clears it and startInternal sets it.
     */
    private var uiUpdatesEnabled = false

    /**
     * Reading analyzer here builds it on first call, and createAnalyzer reads configuration, so
     * this must not run before onCreate.
     */
    override fun getFrameAnalyzer(): com.bribetra.dot.capture.FrameAnalyzer = analyzer

    override fun getCameraConfiguration() = configuration.cameraConfiguration

    /**
     * Throws IllegalArgumentException when there are no arguments or the entry is missing or of
     * another type, because the pre-33 branch casts with as? and yields null. The query is not
     * copied, so the default FaceDetectionQuery is used.
     */
    open fun provideConfiguration(): Configuration {
        val serializable = arguments?.let {
            val key = NativeReporter.get(36506)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(key, FaceSimpleCaptureConfiguration::class.java)
            } else {
                it.getSerializable(key) as? FaceSimpleCaptureConfiguration
            }
        } ?: throw IllegalArgumentException(NativeReporter.get(36507))

        return Configuration(
            cameraFacing = serializable.cameraFacing,
            cameraPreviewScaleType = serializable.cameraPreviewScaleType,
            isTorchEnabled = serializable.torchEnabled,
            faceSizeRatioInterval = serializable.faceSizeRatioInterval,
            sessionToken = serializable.sessionToken
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede any analyzer access, since the lateinit configuration feeds createAnalyzer
        // and getCameraConfiguration.
        configuration = provideConfiguration()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dot_face_fragment_face_simple_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = view.findViewById(R.id.content)

        // The camera facing is stored with the view so that updateViews can mirror points for the
        // front camera.
        detectionLayer = DetectionContext(
            view.findViewById(R.id.detection),
            configuration.cameraConfiguration.facing
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Checked first so that an analyzer is never created only to be released.
        if (analyzerDelegate.isInitialized()) {
            analyzer.release()
        }
    }

    /**
     * Module validation runs before any state change. If the analyzer exists, it starts at once
     * and UI updates are re-enabled. Otherwise the start waits for READY.
     */
    fun start() {
        validateDotFaceModules()
        uiUpdatesEnabled = false

        if (analyzerDelegate.isInitialized()) {
            startInternal()
        } else {
            startRequested = true
        }
    }

    /**
     * Like getFrameAnalyzer, this creates the analyzer if it does not exist yet.
     */
    override fun getExecutor() = analyzer.executor

    /**
     * Invoked when a face has been captured.
     */
    abstract fun onCaptured(result: FaceSimpleCaptureResult)

    /**
     * Sets the analyzer's flag directly if it exists; otherwise the request is remembered and
     * applied in onReady.
     */
    fun requestCapture() {
        if (analyzerDelegate.isInitialized()) {
            (analyzer as FaceCaptureAnalyzer).captureRequested.set(true)
        } else {
            captureRequested = true
        }
    }

    /**
     * If the analyzer was never created, onStopped is not invoked. Otherwise it runs once the
     * analyzer reports ready, launched through the camera analysis scope.
     */
    fun stopAsync(onStopped: () -> Unit) {
        uiUpdatesEnabled = false
        startRequested = false
        if (analyzerDelegate.isInitialized()) {
            analyzer.runWhenReady {
                requireCameraAnalysis().launch { onStopped() }
            }
        }
    }

    /**
     * prepareCamera runs before getImageSize is read. The single-thread executor means frames are
     * analysed one at a time, and both collectors are attached as soon as the analyzer exists.
     */
    private fun createAnalyzer(): FrameAnalyzer {
        prepareCamera()

        val config = CaptureConfig(
            getImageSize(),
            configuration.cameraConfiguration.scaleType.cameraXScaleType,
            configuration.faceSizeRatioInterval,
            configuration.query,
            configuration.sessionToken,
            lifecycleScope)
        val callbackScheduler = CallbackScheduler()
        val executor = Executors.newSingleThreadExecutor()

        return FaceCaptureAnalyzer(
            callbackScheduler,
            executor,
            config.scope,
            config.imageSize,
            config.scaleType,
            config.ratioInterval,
            config.detectionQuery,
            config.tag,
            FaceDetectionConverter(),
            JpegRawImageEncoder(),
            ProcessorFactory.INSTANCE.create(),
            FrameConverterFactory.INSTANCE.createConverter()
        ).also { analyzer ->
            observeInitializationState(analyzer)
            observeProcessingState(analyzer)
        }
    }

    private fun observeInitializationState(analyzer: FrameAnalyzer) {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts after each
            // stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as FaceCaptureAnalyzer).detectionFlow.collect { detectionReference ->
                    detectionReference?.let { setupDetectionLayer(it.face) }
                }
            }
        }
    }

    private fun observeProcessingState(analyzer: FrameAnalyzer) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as FaceCaptureAnalyzer).selectionFlow.collect { state ->

                    handleEvents(state)

                    // handleEvents runs on every state, so READY is always handled; CAPTURED and
                    // view updates are ignored while UI updates are disabled.
                    if (uiUpdatesEnabled) {
                        handleSoftEvents(state)
                        updateViews(state)
                    }
                }
            }
        }
    }


    private fun requestCaptureIfAlreadyRequested() {
        if (captureRequested) {
            (analyzer as FaceCaptureAnalyzer).captureRequested.set(true)
            captureRequested = false
        }
    }

    private fun startIfAlreadyRequested() {
        if (startRequested) {
            startInternal()
            startRequested = false
        }
    }

    /**
     * Pick up fire-and-forget events
     */
    private fun handleEvents(state: CaptureState) {
        // When READY is present, pending requests are replayed and READY is passed back to the
        // analyzer through addSelection.
        if (state.items.contains(DetectionFilter.READY)) {
            onReady()

            (analyzer as FaceCaptureAnalyzer).addSelection(DetectionFilter.READY)
        }
    }

    /**
     * Pick up UI sensitive events
     *
     * Only handled while UI updates are enabled
     */
    private fun handleSoftEvents(state: CaptureState) {
        if (state.items.contains(DetectionFilter.CAPTURED)) {
            // A CAPTURED state must carry a captureResult, or the non-null assertion throws.
            onCaptured(state.captureResult!!)

            (analyzer as FaceCaptureAnalyzer).addSelection(DetectionFilter.CAPTURED)
        }
    }

    /**
     * Start is replayed before capture, so the capture flag is set on an analyzer that has already
     * been started.
     */
    private fun onReady() {
        startIfAlreadyRequested()
        requestCaptureIfAlreadyRequested()
    }

    private fun startInternal() {
        this.uiUpdatesEnabled = true
        analyzer.start()
    }

    private fun validateDotFaceModules() {
        ModuleValidator.requireModules(ModuleGroup.BASE)
    }

    private fun setupDetectionLayer(region: RectangleDouble) {
        detectionLayer.region = region
    }

    private fun updateViews(state: CaptureState) {
        val context = detectionLayer

        val region = context.region
        val detection = state.autoCapture
        // The indicator is shown only when the region is known, an auto-capture detection exists
        // and nothing has been captured yet; in every other case it is hidden.
        if (region != null && detection != null && state.captureResult == null) {
            val faceBounds = detection.face?.position

            if (faceBounds == null) {
                context.view.visibility = View.GONE
                return
            }

            // The face centre is mirrored for the front camera so that it matches the preview,
            // then expressed relative to the detection region.
            val point =
                faceBounds
                    .center.let { if (context.facing == CameraFacing.FRONT) it.flipHorizontally() else it }
                    .rebaseTo(region)

            // indicator size relative to the detection region, drawn at four times the face width
            val size = ImageSizeExtKt.convertRatioToShorterSideToWidth(detection.bgrRawImage.size, faceBounds.sizeToImageShorterSideRatio) / region.calculateWidth() * 4.0

            // Example: a converted face width of 0.2 in a region of width 0.8 gives a size of 0.2
            // / 0.8 * 4.0 = 1.0.
            context.view.setDetection(
                point,
                size
            )

            context.view.visibility = View.VISIBLE
        } else {
            context.view.visibility = View.GONE
        }
    }
}
