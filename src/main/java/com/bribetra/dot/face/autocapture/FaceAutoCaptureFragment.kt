package com.bribetra.dot.face.autocapture

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.capture.BaseCameraFragment
import com.bribetra.dot.capture.CallbackScheduler
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.capture.FrameAnalyzer
import com.bribetra.dot.capture2.AutoCaptureSnapshot
import com.bribetra.dot.capture2.CaptureSettings
import com.bribetra.dot.capture2.DetectionFilter
import com.bribetra.dot.capture2.FaceCaptureAnalyzer2
import com.bribetra.dot.capture2.FaceDetectionConfig
import com.bribetra.dot.capture2.FaceOverlayState
import com.bribetra.dot.capture2.FrameAnalyzer2
import com.bribetra.dot.capture2.ModuleGroup
import com.bribetra.dot.capture2.ModuleId
import com.bribetra.dot.capture2.ModuleValidator
import com.bribetra.dot.capture2.PlaceholderHolder
import com.bribetra.dot.capture2.TextColorTinter
import com.bribetra.dot.capture2.AutoCaptureInstructionsKt
import com.bribetra.dot.config.FlagPair
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.core.autocapture.CaptureMode
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.commons.R
import com.bribetra.dot.face.commons.autocapture.Phase
import com.bribetra.dot.face.commons.ui.DetectionView
import com.bribetra.dot.face.commons.ui.PlaceholderView
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.image.ImageSizeExtKt
import kotlinx.coroutines.launch
import strings.E
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Base [Fragment][Fragment] with enabled auto-capture of the face image.
 *
 * The fragment provides default UI with instruction messages for the user
 * and visual layer with overlays showing the state of the face detection.
 *
 * The provided UI can be customized by the scale type of the preview
 * camera content [CameraPreviewScaleType], by hiding the visual layer
 * [Configuration.isDetectionLayerVisible] or placeholder view
 * [Configuration.isPlaceholderVisible].
 *
 * The functionality of the fragment could be restricted by selecting
 * the main auto-capture mode [Configuration.captureMode].
 * By default, the fragment provides fully-automated auto-capture.
 * However, the process could be disabled and put into wait-for-request mode
 * by using the [CaptureMode.WAIT_FOR_REQUEST] value as the capture mode.
 * In this case, the [requestCapture] method must be called to proceed with
 * the auto-capture.
 *
 * The configuration of the auto-capture process is done in the inheriting
 * fragment using the [provideConfiguration] method.
 *
 * The methods of the fragment can be called to start/stop execution.
 * The [onCaptured] and [onProcessed] callbacks are the main way of processing
 * the results of the execution.
 */
abstract class FaceAutoCaptureFragment : BaseCameraFragment() {

    /**
     * Configuration of the various aspects of the auto-capture.
     *
     * The setup includes:
     *
     * Setup of the component using the [FaceAutoCaptureFragment]:
     *  * [cameraFacing]
     *  * [cameraPreviewScaleType]
     *
     * Internal auto-capture process setup:
     *  * [faceSizeRatioInterval]
     *  * [captureMode]
     *  * [qualityAttributeThresholds]
     *
     * UI setup:
     *  * [isPlaceholderVisible]
     *  * [isDetectionLayerVisible]
     *
     *  @see FaceAutoCaptureFragment
     *  @see FaceAutoCaptureConfiguration
     */
    data class Configuration(

        /**
         * Facing of the camera.
         */
        val cameraFacing: CameraFacing = CameraFacing.FRONT,

        /**
         * Scale type of the camera preview.
         */
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,

        val isTorchEnabled: Boolean = false,

        val isVideoCaptureEnabled: Boolean = false,

        val faceSizeRatioInterval: IntervalDouble = FaceDetectionConfig.defaultInterval,

        val captureMode: CaptureMode = CaptureMode.AUTO_CAPTURE,

        val qualityAttributeThresholds: QualityAttributeThresholds =
            QualityAttributeThresholdPresets.standard,

        val isPlaceholderVisible: Boolean = true,

        val isDetectionLayerVisible: Boolean = false,

        val query: FaceDetectionQuery = FaceDetectionQuery(),

        /**
         * A string representing a client session token.
         */
        val sessionToken: String? = null,

        /**
         * Whether the camera preview is drawn.
         */
        val isCameraPreviewVisible: Boolean = true,
    ) {

        /**
         * Built once when the Configuration is constructed; copy() creates a new instance and
         * rebuilds it.
         */
        internal val cameraConfiguration = CameraSettings(
            LibraryId.FACE,
            cameraFacing,
            cameraPreviewScaleType,
            isTorchEnabled,
            isVideoCaptureEnabled,
            isCameraPreviewVisible
        )

        /**
         * WAIT_FOR_REQUEST means nothing is captured until requestCapture is called after start.
         */
        object Presets {
            /**
             * Preset configuration of the [FaceAutoCaptureFragment] that allows the user
             * to make a capture request using the [FaceAutoCaptureFragment.requestCapture].
             */
            @JvmStatic
            val simple = Configuration(
                captureMode = CaptureMode.WAIT_FOR_REQUEST,
                isPlaceholderVisible = false,
                isDetectionLayerVisible = true
            )
        }
    }

    private lateinit var detectionLayer: FaceOverlayState
    private lateinit var facePlaceholder: PlaceholderHolder
    private lateinit var contentView: ConstraintLayout
    private lateinit var instruction: TextColorTinter

    /**
     * Lazy, so the analyzer is built on the first getAnalyzer call, such as from
     * getCaptureAnalyzer or getExecutor. The isInitialized checks elsewhere let start,
     * requestCapture and onDestroy run without forcing that creation.
     */
    private val analyzerDelegate = lazy { createAnalyzer() }

    private lateinit var configuration: Configuration

    /**
     * Set by start() when the analyzer does not exist yet, then consumed once on READY.
     */
    private var startRequested = false
    /**
     * First value means a capture was requested, second value carries its instant flag.
     */
    private var captureRequest = FlagPair()

    internal var uiUpdatesEnabled = false

    /**
     * A method to request a capture execution. This method should be used
     * in wait-for-request mode which could be enabled by the proper capture
     * mode defined in the fragment's [configuration].
     *
     * The [start] method have to be called to allow the capture request.
     *
     * @param instant Skip auto-capture process and capture immediately.
     */
    @JvmOverloads
    fun requestCapture(
        instant: Boolean = false
    ) {
        // Checking isInitialized avoids creating the analyzer (and calling prepareCamera) just to
        // record a request. Until the analyzer exists, the request is stored and replayed from
        // onReady.
        if (analyzerDelegate.isInitialized()) {
            (getAnalyzer() as FaceCaptureAnalyzer2).startCapture(instant)
        } else {
            // Only one pending request is kept; a second call before READY replaces the first,
            // including its instant flag.
            captureRequest = FlagPair(true, instant)
        }
    }

    private fun createAnalyzer(): FrameAnalyzer2 {
        // Runs before getImageSize() and getVideoCapture() are read for the settings below.
        prepareCamera()

        val settings = CaptureSettings(
            context = requireContext(),
            imageSize = getImageSize(),
            scaleType = configuration.cameraConfiguration.scaleType.cameraXScaleType,
            intervalDouble = configuration.faceSizeRatioInterval,
            captureMode = configuration.captureMode,
            qualityThresholds = configuration.qualityAttributeThresholds,
            query =  configuration.query,
            name =  configuration.sessionToken,
            scope =  lifecycleScope
        )

        // Null when no video capture exists, in which case the analyzer gets no recorder.
        val value = getVideoCapture()?.output

        return FaceCaptureAnalyzer2(
            CallbackScheduler(),
            Executors.newSingleThreadExecutor(),
            settings.scope,
            settings.context,
            settings.imageSize,
            settings.scaleType,
            settings.intervalDouble,
            settings.captureMode,
            settings.qualityThresholds,
            settings.query,
            settings.name,
            value
        ).also {
            // Both collectors are started as soon as the analyzer is created. repeatOnLifecycle
            // pauses them below STARTED and resumes them when the fragment is started again.
            observeInitializationState(it)
            observeProcessingState(it)
        }
    }

    private fun getAnalyzer() : FrameAnalyzer2 {
        return analyzerDelegate.value
    }

    internal fun handleEvents(snapshot: AutoCaptureSnapshot) {
        when {
            // READY is handled outside the uiUpdatesEnabled gate because onReady is what calls
            // startInternal and sets that flag. Gating it too would leave a deferred start waiting
            // forever.
            snapshot.faceIds.contains(DetectionFilter.READY) -> {
                onReady()

                (getAnalyzer() as FaceCaptureAnalyzer2).select(DetectionFilter.READY)
            }
        }
    }

    internal fun handleSoftEvents(snapshot: AutoCaptureSnapshot) {
        when {
            snapshot.faceIds.contains(DetectionFilter.CAPTURED) -> {
                // Assumes a CAPTURED snapshot always carries a result; a null result here throws.
                onCaptured(snapshot.result!!)

                (getAnalyzer() as FaceCaptureAnalyzer2).select(DetectionFilter.CAPTURED)
            }
        }
    }

    private fun observeInitializationState(
        analyzer: FrameAnalyzer2
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as FaceCaptureAnalyzer2).state.collect { state ->
                    state?.let {
                        // Null states are skipped; every non-null state reapplies the region and
                        // the placeholder scale.
                        setupDetectionLayerIfNeeded(it.rectangle)
                        setupFacePlaceholderIfNeeded(it.scale)
                    }
                }
            }
        }
    }

    private fun observeProcessingState(
        analyzer: FrameAnalyzer2
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as FaceCaptureAnalyzer2).selection.collect { snapshot ->
                    handleEvents(snapshot)

                    // Until start completes, snapshots reach neither the views nor onCaptured and
                    // onProcessed.
                    if (uiUpdatesEnabled) {
                        handleSoftEvents(snapshot)
                        updateViews(snapshot)

                        snapshot.detection?.let {
                            onProcessed(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The deferred start runs before the deferred capture request, so the analyzer is started and
     * UI updates are enabled before startCapture is forwarded.
     */
    private fun onReady() {
        startIfAlreadyRequested()
        requestCaptureIfAlreadyRequested()
    }

    private fun requestCaptureIfAlreadyRequested() {
        // Reset to the empty pair afterwards so a later READY snapshot does not replay the same
        // request.
        if (captureRequest.firstValue) {
            (getAnalyzer() as FaceCaptureAnalyzer2).startCapture(captureRequest.secondValue)
            captureRequest = FlagPair()
        }
    }

    internal fun setupDetectionLayerIfNeeded(rect: RectangleDouble) {
        if (configuration.isDetectionLayerVisible) {
            detectionLayer.faceRegion = rect
        }
    }

    internal fun setupFacePlaceholderIfNeeded(scale: Double) {
        if (configuration.isPlaceholderVisible) {
            facePlaceholder.placeholderView.setup(scale)
        }
    }

    private fun startIfAlreadyRequested() {
        if (startRequested) {
            startInternal()

            // Cleared so later READY snapshots do not call startInternal again.
            startRequested = false
        }
    }

    private fun startInternal() {
        // Enabled before the analyzer starts so its first snapshots are not dropped by the gate in
        // observeProcessingState.
        uiUpdatesEnabled = true

        getAnalyzer().start()
    }

    /**
     * Updates view according to its state
     */
    internal fun updateViews(snapshot: AutoCaptureSnapshot) {
        // detection view
        if (configuration.isDetectionLayerVisible) {
            // The region stays null until the initialization state has set it, and the detection
            // view stays hidden until then.
            val region = detectionLayer.faceRegion
            if (region != null) {
                val detection = snapshot.detection
                if (detection != null && snapshot.phase == Phase.PRE_CANDIDATE_SELECTION) {
                    val facePosition = detection.face?.position
                    if (facePosition == null) {
                        detectionLayer.view.visibility = View.GONE
                    } else {
                        val center = facePosition.center
                        // Front-camera frames are shown mirrored, so the centre is flipped
                        // horizontally before being mapped into the region.
                        val position = (if (detectionLayer.cameraFacing == CameraFacing.FRONT) center.flipHorizontally() else center)
                            .rebaseTo(region)
                        // Face width relative to the width of the detection region
                        val size = ImageSizeExtKt.convertRatioToShorterSideToWidth(
                            detection.bgrRawImage.size, facePosition.sizeToImageShorterSideRatio
                        ) / region.calculateWidth() * 4.0
                        // The size is the converted face width divided by the region width and
                        // multiplied by 4. For example, a width of 100 in a region 800 wide gives
                        // 100 / 800 * 4 = 0.5.
                        detectionLayer.view.setDetection(position, size)
                        detectionLayer.view.visibility = View.VISIBLE
                    }
                } else {
                    detectionLayer.view.visibility = View.GONE
                }
            } else {
                detectionLayer.view.visibility = View.GONE
            }
        }

        // placeholder view
        if (snapshot.phase == Phase.CANDIDATE_SELECTION && snapshot.result == null) {
            // The candidate-selection look is shown only while no result exists. This runs whether
            // or not isPlaceholderVisible is set.
            facePlaceholder.placeholderView.applyCandidateStyle()
        } else {
            facePlaceholder.placeholderView.applyPlaceholderStyle()
        }

        // instruction view
        if (configuration.captureMode == CaptureMode.AUTO_CAPTURE) {
            // Instructions change only in AUTO_CAPTURE; in WAIT_FOR_REQUEST the instruction view
            // is never touched here.
            val phase = snapshot.phase
            val detection = snapshot.detection
            if (phase == Phase.PRE_CANDIDATE_SELECTION && snapshot.result == null && detection != null) {
                val resource = AutoCaptureInstructionsKt.resolveInstructionResource(detection.validatorIdentifiers, emptySet<Any>())
                // When the throttle declines, the previous message stays on screen. A non-null
                // resource is assumed whenever shouldAccept returns true.
                if (instruction.helper.shouldAccept(resource)) {
                    instruction.label.setText(resource!!)
                    instruction.label.visibility = View.VISIBLE
                }
            } else if (phase == Phase.CANDIDATE_SELECTION && snapshot.result == null) {
                instruction.label.setText(R.string.dot_face_face_auto_capture_instruction_candidate_selection)
                instruction.label.visibility = View.VISIBLE
            } else {
                // The throttle is reset whenever instructions are hidden, so throttling starts
                // over when they return.
                instruction.helper.reset()
                instruction.label.visibility = View.GONE
            }

            // Colours follow the phase alone, even after a result exists.
            if (snapshot.phase == Phase.CANDIDATE_SELECTION) {
                instruction.setColors(
                    com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_text,
                    com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_background
                )
            } else {
                instruction.setColors(
                    com.bribetra.dot.ui.R.color.dot_instruction_text,
                    com.bribetra.dot.ui.R.color.dot_instruction_background
                )
            }
        }
    }

    private fun validateDotFaceModules() {
        ModuleValidator.requireModules(ModuleGroup.BASE)

        // Optional modules are required only when their threshold is set; a null threshold
        // switches that check off.
        if (configuration.qualityAttributeThresholds.minBackgroundUniformity != null) {
            ModuleValidator.requireModules(ModuleGroup.BACKGROUND_UNIFORMITY)
        }

        if (configuration.qualityAttributeThresholds.maxMaskPresenceScore != null) {
            ModuleValidator.requireModule(ModuleId.MASK)
        }
    }

    override fun getCameraConfiguration(): CameraSettings {
        return configuration.cameraConfiguration
    }

    override fun getFrameAnalyzer(): FrameAnalyzer {
        // Calling this also creates the analyzer on first use.
        return getAnalyzer()
    }

    abstract fun onCaptured(result: FaceAutoCaptureResult)

    abstract fun onProcessed(detection: FaceAutoCaptureDetection)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated, which reads the camera facing, and before the analyzer is
        // created.
        configuration = provideConfiguration()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dot_face_fragment_face_auto_capture, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only an analyzer that already exists is released; this never creates one just to release
        // it.
        if (analyzerDelegate.isInitialized()) {
            getAnalyzer().release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = view.findViewById(R.id.content)

        val detectionView = view.findViewById<DetectionView>(R.id.detection)
        detectionLayer = FaceOverlayState(detectionView, configuration.cameraConfiguration.facing)

        val placeholderView = view.findViewById<PlaceholderView>(R.id.placeholder)
        facePlaceholder = PlaceholderHolder(placeholderView)

        val instructionView = view.findViewById<TextView>(R.id.instruction)
        instruction = TextColorTinter(requireContext(), instructionView)
    }

    override fun getExecutor(): Executor {
        // Calling this creates the analyzer if it does not exist yet.
        return getAnalyzer().getExecutor()
    }

    open fun provideConfiguration(): Configuration {
        val instance =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload is used on API 33+. Older versions fall back to the untyped
                // call with a safe cast, so a wrong type yields null.
                arguments?.getSerializable(
                    E.a(59769),
                    FaceAutoCaptureConfiguration::class.java
                )
            } else {
                arguments?.getSerializable(E.a(59769)) as? FaceAutoCaptureConfiguration
            }

        // A missing or mistyped argument makes requireNotNull throw IllegalArgumentException.
        return requireNotNull(instance) {
            E.a(59770)
        }.let {
            // Fields not copied keep their defaults: AUTO_CAPTURE mode, placeholder shown, video
            // capture off, preview visible and the default query.
            Configuration(
                cameraFacing = it.cameraFacing,
                cameraPreviewScaleType = it.cameraPreviewScaleType,
                isTorchEnabled = it.torchEnabled,
                faceSizeRatioInterval = it.faceSizeRatioInterval,
                qualityAttributeThresholds = it.qualityAttributeThresholds,
                isDetectionLayerVisible = it.isDetectionLayerVisible,
                sessionToken = it.sessionToken
            )
        }
    }

    fun start() {
        validateDotFaceModules()

        // UI updates and callbacks stay off until startInternal runs, either here or later on
        // READY.
        uiUpdatesEnabled = false

        if (analyzerDelegate.isInitialized()) {
            startInternal()
        } else {
            startRequested = true
        }
    }

    companion object {

        /**
         * Always null.
         */
        @Deprecated("")
        @JvmField
        val CONFIGURATION: String? = null
    }

    /**
     * Stops fragment operation and calls [onStopped] callback
     * when the fragment stops.
     */
    fun stopAsync(onStopped: () -> Unit) {
        uiUpdatesEnabled = false
        startRequested = false
        if (analyzerDelegate.isInitialized()) {
            // onStopped runs in a coroutine launched in scope(), not directly inside the
            // runWhenReady block.
            getAnalyzer().runWhenReady {
                requireCameraAnalysis().launch {
                    onStopped()
                }
            }
        } else {
            onStopped()
        }
    }

}
