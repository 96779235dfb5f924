/*
 * Runs a camera-based document auto-capture screen and reports its results to a subclass.
 * Configuration is read in onCreate, and the view helpers are built in onViewCreated from that
 * configuration. The analyzer is created lazily the first time the base fragment asks for the
 * frame analyzer or executor, and it exposes two state flows that are collected while the fragment
 * is STARTED. Initialization states place the detection layer, the placeholder and the exposure
 * area. Processing states drive events, overlay drawing and instruction text. Calls to start and
 * requestCapture made before the analyzer exists are stored as flags and replayed when the
 * analyzer reports READY.
 */
package com.bribetra.dot.document.autocapture

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.config.LibraryGuard
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.config.Vector2
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.capture.CallbackScheduler
import com.bribetra.dot.capture.BaseCameraFragment
import com.bribetra.dot.capture.FrameAnalyzer
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.autocapture.ValidatorType
import com.bribetra.dot.autocapture.DocumentCaptureConfig
import com.bribetra.dot.autocapture.AutoCaptureInstructions
import com.bribetra.dot.autocapture.DocumentImageAnalyzer
import com.bribetra.dot.autocapture.DocumentAutoCaptureAnalyzer
import com.bribetra.dot.autocapture.DetectionState
import com.bribetra.dot.autocapture.ColorStatusBinder
import com.bribetra.dot.autocapture.PlaceholderHolder
import com.bribetra.dot.autocapture.CaptureEvent
import com.bribetra.dot.autocapture.DocumentAutoCaptureState
import com.bribetra.dot.animation.DwellFilterFactory
import com.bribetra.dot.animation.SetResolver
import com.bribetra.dot.document.R
import strings.NativeReporter
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * Subclasses receive results through onCaptured and onProcessed, and may override
 * provideConfiguration.
 */
abstract class DocumentAutoCaptureFragment : BaseCameraFragment() {

    /**
     * Called only while UI updates are enabled and a CAPTURED event is locked; the state's result
     * is asserted non-null before it is passed here.
     */
    abstract fun onCaptured(result: DocumentAutoCaptureResult)

    /**
     * In this class it is invoked once per processing state that carries a non-null detection, and
     * only after start has enabled UI updates.
     */
    abstract fun onProcessed(detection: DocumentAutoCaptureDetection?)

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * onViewCreated and analyzer creation depend on onCreate having run.
     */
    private lateinit var configuration: Configuration

    /**
     * The delegate is kept separately so isInitialized can be checked without creating the
     * analyzer; reading analyzer runs createAnalyzer on first access.
     */
    private val analyzerDelegate = lazy { createAnalyzer() }
    private val analyzer by analyzerDelegate

    private lateinit var contentView: ConstraintLayout

    /**
     * Set when start is called before the analyzer exists; consumed on READY.
     */
    private var startRequested = false
    /**
     * Set when requestCapture is called before the analyzer exists; consumed on READY.
     */
    private var captureRequested = false
    /**
     * Gates soft events, view updates and onProcessed; handleEvents runs regardless.
     */
    private var uiUpdatesEnabled = false
    /**
     * These three helpers are created in onViewCreated and updated from the state flows.
     */
    private lateinit var detectionLayer: DetectionState
    private lateinit var documentPlaceholder: PlaceholderHolder
    private lateinit var instruction: ColorStatusBinder

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dot_document_fragment_document_auto_capture, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view exists, so an override can use arguments but not views.
        configuration = provideConfiguration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView = view.findViewById(R.id.content)

        // The camera facing is passed in so drawing can later mirror positions for the front
        // camera.
        detectionLayer = DetectionState(view.findViewById(R.id.detection), configuration.cameraConfiguration.facing)
        documentPlaceholder = PlaceholderHolder(view.findViewById(R.id.placeholder))
        instruction = ColorStatusBinder(requireContext(), view.findViewById(R.id.instruction))
    }

    /**
     * Reads a serializable DocumentAutoCaptureConfiguration from the arguments under the key from
     * NativeReporter.a(17231), the same key exposed as CONFIGURATION. If the arguments are null,
     * the entry is missing or it has the wrong type, requireNotNull throws
     * IllegalArgumentException with the message from NativeReporter.a(17232).
     */
    open fun provideConfiguration(): Configuration {
        val bundledConfig: DocumentAutoCaptureConfiguration =
            requireNotNull(
                arguments?.let { arguments ->
                    val key = NativeReporter.a(17231)
                    // API 33 added the typed getSerializable; older levels use the untyped call
                    // with a safe cast, so a wrong type becomes null and fails the requireNotNull.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable(key, DocumentAutoCaptureConfiguration::class.java)
                    } else {
                        arguments.getSerializable(key) as? DocumentAutoCaptureConfiguration
                    }
                }
            ) {
                NativeReporter.a(17232)
            }

        // isVideoCaptureEnabled and isCameraPreviewVisible are not copied from the bundle, so they
        // keep their defaults of false and true.
        return Configuration(
            cameraFacing = bundledConfig.cameraFacing,
            cameraPreviewScaleType = bundledConfig.cameraPreviewScaleType,
            isTorchEnabled = bundledConfig.torchEnabled,
            validationMode = bundledConfig.validationMode,
            qualityAttributeThresholds = bundledConfig.qualityAttributeThresholds,
            isDetectionLayerVisible = bundledConfig.isDetectionLayerVisible,
            mrzValidation = bundledConfig.mrzValidation,
            sessionToken = bundledConfig.sessionToken,
            placeholderType = bundledConfig.placeholderType,
        )
    }

    /**
     * prepareCamera runs before getImageSize and getVideoCapture are read from the base fragment.
     * Both state observers are attached as soon as the analyzer is built.
     */
    private fun createAnalyzer(): DocumentImageAnalyzer {
        prepareCamera()

        // lifecycleScope ties the analyzer's coroutines to this fragment's lifecycle.
        val analysisConfig = DocumentCaptureConfig(
            context = requireContext(),
            imageSize = getImageSize(),
            scaleType = configuration.cameraConfiguration.scaleType.cameraXScaleType,
            validationMode = configuration.validationMode,
            thresholds = configuration.qualityAttributeThresholds,
            mrzValidation = configuration.mrzValidation,
            tag = configuration.sessionToken,
            scope = lifecycleScope,
        )

        // Null when the base fragment has no video capture, and the analyzer then gets no
        // recorder.
        val recorder = getVideoCapture()?.output

        // Each analyzer gets its own single-thread executor, which getExecutor later returns. The
        // dwell filter is built with a default ThresholdConfig.
        return DocumentAutoCaptureAnalyzer(
            CallbackScheduler(),
            Executors.newSingleThreadExecutor(),
            analysisConfig.scope,
            analysisConfig.context,
            analysisConfig.imageSize,
            analysisConfig.scaleType,
            analysisConfig.validationMode,
            analysisConfig.thresholds,
            analysisConfig.mrzValidation,
            analysisConfig.tag,
            recorder,
            DwellFilterFactory.instance.create(SetResolver.ThresholdConfig()),
        ).also {
            observeInitializationState(it)
            observeProcessingState(it)
        }
    }

    /**
     * repeatOnLifecycle restarts collection on every entry to STARTED and cancels it on STOPPED.
     * Null states are skipped; otherwise the outer, text and inner rectangles feed the detection
     * layer, the placeholder and the exposure area.
     */
    private fun observeInitializationState(analyzer: DocumentImageAnalyzer) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as DocumentAutoCaptureAnalyzer).resultStateFlow.collect { initState ->
                    initState?.let {
                        setupDetectionLayerIfNeeded(it.outerRect)
                        setupFacePlaceholder(it.textRect, configuration.placeholderType)
                        setCameraAutoExposureAreaWhenPreviewStreaming(it.innerRect)
                    }
                }
            }
        }
    }

    /**
     * handleEvents runs for every state, so READY is seen even before start. Soft events, view
     * updates and onProcessed wait until startInternal sets uiUpdatesEnabled.
     */
    private fun observeProcessingState(analyzer: DocumentImageAnalyzer) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as DocumentAutoCaptureAnalyzer).configStateFlow.collect { config ->
                    handleEvents(config)
                    if (uiUpdatesEnabled) {
                        handleSoftEvents(config)
                        updateViews(config)
                        config.detection?.let { result ->
                            onProcessed(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the layer is hidden nothing is stored, and handleOvalDetectionView returns early for
     * the same flag.
     */
    private fun setupDetectionLayerIfNeeded(c: RectangleDouble) {
        if (!configuration.isDetectionLayerVisible) {
            return
        }
        detectionLayer.lastRectangle = c
    }

    private fun setupFacePlaceholder(rectangleDouble: RectangleDouble, placeholderType: PlaceholderType) {
        documentPlaceholder.placeholderView.setup(rectangleDouble, placeholderType)
    }

    /**
     * Runs the overlay, then the placeholder style, then the instruction text for the same state.
     */
    private fun updateViews(result: DocumentAutoCaptureState) {
        handleOvalDetectionView(result, detectionLayer)
        handleCameraPlaceholderView(result)
        handleInstructionView(result, instruction)
    }

    /**
     * Draws the document outline only when the layer is visible, lastRectangle is set, the state
     * has a detection with a document, the detection's validators exclude one identifier, and the
     * phase is PRE_CANDIDATE_SELECTION. Every other path sets the view to GONE.
     */
    private fun handleOvalDetectionView(result: DocumentAutoCaptureState, detectionLayer: DetectionState) {
        if (!configuration.isDetectionLayerVisible) {
            return
        }

        detectionLayer.lastRectangle?.let {
            result.detection?.let {
                // The identifier string is built by adding each offset to a numeric base and
                // decoding the resulting bytes as UTF-8.
                val base = NativeReporter.a(17224).toInt()
                val hiddenValidatorIdentifier = intArrayOf(42, 53, 41, 59, 51, 43, 52, 58, 69, 52, 53, 58, 69, 42, 43, 58, 43, 41, 58, 43, 42)
                    .map { offset -> (base + offset).toByte() }
                    .toByteArray()
                    .decodeToString()
                if (!it.validatorIdentifiers.contains(hiddenValidatorIdentifier) &&
                    result.phase == Phase.PRE_CANDIDATE_SELECTION
                ) {
                    result.detection?.run {
                        document?.let { documentPlaceholder ->
                            if (detectionLayer.cameraFacing == CameraFacing.FRONT) {
                                // For the front camera the document position is flipped
                                // horizontally before being rebased onto the stored rectangle,
                                // keeping the overlay aligned with the mirrored preview.
                                documentPlaceholder.position.flipHorizontally()
                            } else {
                                documentPlaceholder.position
                            }.rebaseTo(detectionLayer.lastRectangle!!).also { ovalDetection ->
                                val scaleFactorX = detectionLayer.detectionView.width.toDouble()
                                val scaleFactorY = detectionLayer.detectionView.height.toDouble()

                                detectionLayer.detectionView.detectionPosition = DetectionPosition(
                                    topLeft = PointDouble(x = ovalDetection.topLeft.x * scaleFactorX, y = ovalDetection.topLeft.y * scaleFactorY),
                                    topRight = PointDouble(x = ovalDetection.topRight.x * scaleFactorX, y = ovalDetection.topRight.y * scaleFactorY),
                                    bottomRight = PointDouble(x = ovalDetection.bottomRight.x * scaleFactorX, y = ovalDetection.bottomRight.y * scaleFactorY),
                                    bottomLeft = PointDouble(x = ovalDetection.bottomLeft.x * scaleFactorX, y = ovalDetection.bottomLeft.y * scaleFactorY),
                                )
                                // Clearing the path stops corners from previous frames from
                                // building up.
                                detectionLayer.detectionView.detectionPath.reset()
                                // The four vectors follow the edges in order, from bottomLeft to
                                // topLeft to topRight to bottomRight and back to bottomLeft.
                                val bottomVec =
                                    Vector2(detectionLayer.detectionView.detectionPosition.bottomLeft, detectionLayer.detectionView.detectionPosition.topLeft)
                                val leftVec =
                                    Vector2(detectionLayer.detectionView.detectionPosition.topLeft, detectionLayer.detectionView.detectionPosition.topRight)
                                val topVec =
                                    Vector2(detectionLayer.detectionView.detectionPosition.topRight, detectionLayer.detectionView.detectionPosition.bottomRight)
                                val rightVec =
                                    Vector2(detectionLayer.detectionView.detectionPosition.bottomRight, detectionLayer.detectionView.detectionPosition.bottomLeft)
                                val smallestLength = Collections.min(
                                    listOf(
                                        bottomVec.length(),
                                        leftVec.length(),
                                        topVec.length(),
                                        rightVec.length(),
                                    )
                                )
                                // Each corner mark is 24% of the shortest edge; with a shortest
                                // edge of 500 px that gives 120 px, so the two marks on any edge
                                // cover at most 48% of it and never meet.
                                val cornerLength = smallestLength * 0.24

                                // Each call passes three consecutive corners, centred in turn on
                                // topLeft, topRight, bottomRight and bottomLeft, with the same
                                // mark length.
                                detectionLayer.detectionView.addCorner(
                                    detectionLayer.detectionView.detectionPosition.bottomLeft,
                                    detectionLayer.detectionView.detectionPosition.topLeft,
                                    detectionLayer.detectionView.detectionPosition.topRight,
                                    cornerLength,
                                )
                                detectionLayer.detectionView.addCorner(
                                    detectionLayer.detectionView.detectionPosition.topLeft,
                                    detectionLayer.detectionView.detectionPosition.topRight,
                                    detectionLayer.detectionView.detectionPosition.bottomRight,
                                    cornerLength,
                                )
                                detectionLayer.detectionView.addCorner(
                                    detectionLayer.detectionView.detectionPosition.topRight,
                                    detectionLayer.detectionView.detectionPosition.bottomRight,
                                    detectionLayer.detectionView.detectionPosition.bottomLeft,
                                    cornerLength,
                                )
                                detectionLayer.detectionView.addCorner(
                                    detectionLayer.detectionView.detectionPosition.bottomRight,
                                    detectionLayer.detectionView.detectionPosition.bottomLeft,
                                    detectionLayer.detectionView.detectionPosition.topLeft,
                                    cornerLength,
                                )
                                // Requests a redraw so the new path and position are painted.
                                detectionLayer.detectionView.invalidate()

                                detectionLayer.detectionView.visibility = View.VISIBLE
                            }
                        } ?: run {
                            // Hidden when the detection carries no document.
                            detectionLayer.detectionView.visibility = View.GONE
                        }
                    }
                } else {
                    detectionLayer.detectionView.visibility = View.GONE
                }
            } ?: run {
                detectionLayer.detectionView.visibility = View.GONE
            }
        } ?: run {
            detectionLayer.detectionView.visibility = View.GONE
        }
    }

    /**
     * The candidate-selection style applies only during CANDIDATE_SELECTION while no result exists
     * yet; every other state removes it.
     */
    private fun handleCameraPlaceholderView(result: DocumentAutoCaptureState) {
        if (result.phase == Phase.CANDIDATE_SELECTION && result.result == null) {
            documentPlaceholder.placeholderView.activateCandidateSelectionStyle()
        } else {
            documentPlaceholder.placeholderView.deactivateCandidateSelectionStyle()
        }
    }

    /**
     * Chooses the text and colours of the instruction view from the phase, the detection and
     * whether a result exists.
     */
    private fun handleInstructionView(result: DocumentAutoCaptureState, colorStatusBinder: ColorStatusBinder) {
        val detection = result.detection
        if (result.phase == Phase.PRE_CANDIDATE_SELECTION && result.result == null && detection != null) {
            val validatorIdentifiers = detection.validatorIdentifiers
            // errorCode stays null when the detection reports no validators.
            val errorCode = if (validatorIdentifiers.isNotEmpty()) {
                // The first reported validator decides which instruction is shown
                val validatorType = ValidatorType.valueOf(validatorIdentifiers.first())
                // The validator counts as accepted when its name appears in rejectedDetections;
                // then subCode is preferred, falling back to code. valueOf throws for an
                // identifier that is not a ValidatorType name, and the !! throws if the map has no
                // entry for it.
                val isAccepted = result.rejectedDetections.contains(validatorType.name)
                val instructions = AutoCaptureInstructions.instructions[validatorType]!!
                if (isAccepted) {
                    instructions.subCode ?: instructions.code
                } else {
                    instructions.code
                }
            } else {
                null
            }

            // When the colour helper declines the code, the text and visibility are left as they
            // were, so the last accepted instruction stays on screen.
            if (colorStatusBinder.colorHelper.shouldAccept(errorCode)) {
                colorStatusBinder.textView.setText(errorCode!!)
                colorStatusBinder.textView.visibility = View.VISIBLE
            }
        } else if (result.phase == Phase.CANDIDATE_SELECTION && result.result == null) {
            colorStatusBinder.textView.setText(R.string.dot_document_auto_capture_instruction_candidate_selection)
            colorStatusBinder.textView.visibility = View.VISIBLE
        } else {
            // With a result, or with no detection before candidate selection, the helper is reset
            // and the instruction is hidden.
            colorStatusBinder.colorHelper.reset()
            colorStatusBinder.textView.visibility = View.GONE
        }

        // Colours are applied on every update, independently of which text branch ran above.
        when (result.phase) {
            Phase.CANDIDATE_SELECTION -> {
                colorStatusBinder.applyColors(
                    com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_text,
                    com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_background,
                )
            }
            else -> colorStatusBinder.applyColors(
                com.bribetra.dot.ui.R.color.dot_instruction_text,
                com.bribetra.dot.ui.R.color.dot_instruction_background,
            )
        }
    }

    /**
     * Replays a deferred start first, then a deferred capture request.
     */
    private fun onReady() {
        startIfAlreadyRequested()
        requestCaptureIfAlreadyRequested()
    }

    /**
     * On READY the deferred calls are replayed, and READY is then passed to updateSelection.
     */
    private fun handleEvents(result: DocumentAutoCaptureState) {
        if (result.lockedDetections.contains(CaptureEvent.READY)) {
            onReady()
            (analyzer as DocumentAutoCaptureAnalyzer).updateSelection(CaptureEvent.READY)
        }
    }

    /**
     * Only reached while UI updates are enabled, so a CAPTURED event that arrives earlier is not
     * forwarded here.
     */
    private fun handleSoftEvents(result: DocumentAutoCaptureState) {
        if (result.lockedDetections.contains(CaptureEvent.CAPTURED)) {
            onCaptured(result.result!!)
            (analyzer as DocumentAutoCaptureAnalyzer).updateSelection(CaptureEvent.CAPTURED)
        }
    }

    /**
     * The flag is cleared after use so the capture request is replayed only once.
     */
    private fun requestCaptureIfAlreadyRequested() {
        if (captureRequested) {
            (analyzer as DocumentAutoCaptureAnalyzer).detectionPending.set(true)
            captureRequested = false
        }
    }

    /**
     * Observes with this fragment as lifecycle owner; the exposure area is set whenever the
     * preview reports STREAMING.
     */
    private fun setCameraAutoExposureAreaWhenPreviewStreaming(placeholderNormalizedRectangle: RectangleDouble) {
        getPreviewView().previewStreamState.observe(this) {
            if (it == PreviewView.StreamState.STREAMING) {
                setCameraAutoExposureArea(placeholderNormalizedRectangle)
            }
        }
    }

    /**
     * Clearing the flag stops a later READY from starting the analyzer again.
     */
    private fun startIfAlreadyRequested() {
        if (startRequested) {
            startInternal()
            startRequested = false
        }
    }

    /**
     * Enables UI updates before starting the analyzer, so its first states update the views.
     */
    private fun startInternal() {
        uiUpdatesEnabled = true
        (analyzer as DocumentAutoCaptureAnalyzer).start()
    }

    /**
     * The first call creates the analyzer through the lazy delegate.
     */
    override fun getFrameAnalyzer(): FrameAnalyzer? {
        return analyzer
    }

    override fun getCameraConfiguration() = configuration.cameraConfiguration

    /**
     * Also creates the analyzer if it does not exist yet.
     */
    override fun getExecutor(): Executor {
        return analyzer.getExecutor()
    }

    /**
     * With an analyzer the capture is marked pending at once; otherwise it waits for READY.
     */
    fun requestCapture() {
        if (analyzerDelegate.isInitialized()) {
            (analyzer as DocumentAutoCaptureAnalyzer).detectionPending.set(true)
        } else {
            captureRequested = true
        }
    }

    /**
     * Disables UI updates and drops any deferred start. onStopped runs only if the analyzer
     * exists, once runWhenReady fires, through a launch on requireCameraAnalysis(); without an
     * analyzer it is never called. A deferred capture request is kept.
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
     * LibraryGuard.requireActive is checked first. UI updates stay off until startInternal runs,
     * either immediately or on READY.
     */
    fun start() {
        LibraryGuard.requireActive(LibraryId.DOCUMENT)

        uiUpdatesEnabled = false

        if (analyzerDelegate.isInitialized()) {
            startInternal()
        } else {
            startRequested = true
        }
    }

    /**
     * JvmOverloads generates overloads so Java callers can omit the trailing defaults.
     */
    data class Configuration @JvmOverloads constructor(
        val cameraFacing: CameraFacing = CameraFacing.BACK,
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
        val isTorchEnabled: Boolean = false,
        val isVideoCaptureEnabled: Boolean = false,
        val validationMode: ValidationMode = ValidationMode.STANDARD,
        val qualityAttributeThresholds: QualityAttributeThresholds = QualityAttributeThresholdPresets.standard,
        val isDetectionLayerVisible: Boolean = false,
        val mrzValidation: MrzValidation = MrzValidation.NONE,
        val sessionToken: String? = null,
        val placeholderType: PlaceholderType = PlaceholderType.CORNERS_ONLY,
        val isCameraPreviewVisible: Boolean = true,
    ) {
        /**
         * Derived once at construction from the constructor values; as a body property it is left
         * out of equals, hashCode and copy parameters.
         */
        internal val cameraConfiguration: CameraSettings = CameraSettings(
            LibraryId.DOCUMENT,
            cameraFacing,
            cameraPreviewScaleType,
            isTorchEnabled,
            isVideoCaptureEnabled,
            isCameraPreviewVisible,
        )
    }

    companion object {
        /**
         * Holds the same arguments key that provideConfiguration reads.
         */
        @Deprecated("")
        @JvmField
        val CONFIGURATION: String = NativeReporter.a(17231)
    }
}
