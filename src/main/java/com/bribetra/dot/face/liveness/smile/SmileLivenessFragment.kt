/*
 * Runs a smile liveness capture on top of a camera fragment. It reads its configuration from the
 * fragment arguments and builds a face analyzer lazily, the first time the analyzer is read. While
 * the fragment is at least STARTED, it watches two of that analyzer's flows. The result flow sets
 * up the detection layer, the placeholder and a smile animation view; the state flow handles
 * liveness events, redraws the detection circle and instruction text, and calls the subclass
 * hooks. Starting has two phases: start() either starts the analyzer at once or sets a flag that a
 * later READY event consumes, and uiUpdatesEnabled gates everything except READY handling.
 */
package com.bribetra.dot.face.liveness.smile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.video.Recorder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.capture.BaseCameraFragment
import com.bribetra.dot.capture.CallbackScheduler
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.capture.FrameAnalyzer
import com.bribetra.dot.capture2.DetectionViewState
import com.bribetra.dot.capture2.FaceCameraAnalyzer
import com.bribetra.dot.capture2.FaceCaptureState
import com.bribetra.dot.capture2.FrameAnalyzer3
import com.bribetra.dot.capture2.LivenessEvent
import com.bribetra.dot.capture2.ModuleIndex
import com.bribetra.dot.capture2.PlaceholderController
import com.bribetra.dot.capture2.PreviewSettings
import com.bribetra.dot.capture2.ModuleGroup
import com.bribetra.dot.capture2.ModuleValidator
import com.bribetra.dot.capture2.ScoreConfig
import com.bribetra.dot.capture2.SmileAnimationHelper
import com.bribetra.dot.capture2.TextSink
import com.bribetra.dot.capture2.AutoCaptureInstructionsKt
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.animation.DwellFilterFactory
import com.bribetra.dot.animation.SetResolver
import com.bribetra.dot.face.R
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.commons.ui.DetectionView
import com.bribetra.dot.face.commons.ui.PlaceholderView
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.image.ImageSizeExtKt
import strings.E
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * Fragment running the smile liveness flow.
 */
abstract class SmileLivenessFragment : BaseCameraFragment() {
    /**
     * CONFIGURATION is the same argument key that provideConfiguration reads the serialized
     * configuration from.
     */
    companion object {
        @Deprecated("")
        @JvmField
        val CONFIGURATION: String = E.a(5447)
    }

    /**
     * Holds the resolved settings for one flow, with defaults for any value the caller does not
     * supply.
     */
    data class Configuration(
        val cameraFacing: CameraFacing = CameraFacing.FRONT,
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
        val isTorchEnabled: Boolean = false,
        val isVideoCaptureEnabled: Boolean = false,
        val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.1, 0.3),
        val isDetectionLayerVisible: Boolean = false,
        val query: FaceDetectionQuery = FaceDetectionQuery(),
        val sessionToken: String? = null,
        val isCameraPreviewVisible: Boolean = true,
        internal val qualityAttributeThresholds: ScoreConfig = ScoreConfig()
    ) {
        /**
         * Computed once per instance from six of the constructor values, tagged with
         * LibraryId.FACE, so a copy() gets its own recomputed value.
         */
        internal val cameraConfiguration = CameraSettings(
            LibraryId.FACE,
            cameraFacing,
            cameraPreviewScaleType,
            isTorchEnabled,
            isVideoCaptureEnabled,
            isCameraPreviewVisible
        )
    }

    /**
     * Assigned only when the analyzer emits a non-null result, and it must be set before
     * handleSoftEvents calls play() on it.
     */
    private lateinit var animation: SmileAnimationHelper
    /**
     * Set in onCreate, and read by onViewCreated and createAnalyzer, so both of those depend on
     * onCreate having run first.
     */
    private lateinit var configuration: Configuration

    /**
     * These four view wrappers are bound in onViewCreated and are used only from the analyzer
     * observers.
     */
    internal lateinit var contentView: ConstraintLayout
    internal lateinit var detectionLayer: DetectionViewState
    internal lateinit var facePlaceholder: PlaceholderController
    internal lateinit var instruction: TextSink

    /**
     * Records a start() call made before the analyzer existed; it is cleared when a READY event
     * consumes it or when stopAsync runs.
     */
    private var startRequested = false

    /**
     * Set to true by startInternal and to false by stopAsync; while false, state emissions only
     * run handleEvents.
     */
    private var uiUpdatesEnabled = false

    /**
     * Keeping the Lazy object itself lets onDestroy, start and stopAsync call isInitialized()
     * without creating the analyzer as a side effect.
     */
    private val analyzerDelegate = lazy {
        createAnalyzer()
    }
    private val analyzer: FrameAnalyzer3 by analyzerDelegate

    /**
     * Called with each non-null detection in a state emission, and only while uiUpdatesEnabled is
     * true.
     */
    abstract fun onProcessed(detection: FaceAutoCaptureDetection)

    /** Called when the smile liveness flow finishes. */
    abstract fun onFinished(result: SmileLivenessResult)

    /** Called when the face disappears during the flow. */
    abstract fun onCriticalFacePresenceLost()

    /**
     * The configuration is resolved here, before any view or analyzer code reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configuration = provideConfiguration()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dot_face_fragment_smile_liveness, container, false)

    /**
     * The detection layer receives the camera facing, which updateViews later uses to mirror
     * front-camera coordinates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById<ConstraintLayout>(com.bribetra.dot.face.commons.R.id.content)
        detectionLayer = DetectionViewState(view.findViewById<DetectionView>(R.id.detection), configuration.cameraConfiguration.facing)
        facePlaceholder = PlaceholderController(view.findViewById<PlaceholderView>(R.id.placeholder))
        instruction = TextSink(view.findViewById<TextView>(com.bribetra.dot.face.commons.R.id.instruction))
    }

    /**
     * The analyzer is released only if it was created, which avoids building one just to release
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (analyzerDelegate.isInitialized()) {
            analyzer.release()
        }
    }

    override fun getCameraConfiguration(): CameraSettings = configuration.cameraConfiguration

    /**
     * Reading analyzer here creates it on first access, which also calls prepareCamera and
     * registers both observers.
     */
    override fun getFrameAnalyzer(): FrameAnalyzer = analyzer

    /** Starts the smile liveness flow, or defers the start until the analyzer exists. */
    fun start() {
        // Module validation runs on every call, before any flag is changed.
        validateDotFaceModules()
        if (analyzerDelegate.isInitialized()) {
            startInternal()
        } else {
            startRequested = true
        }
    }

    /** Stops the analyzer and invokes [onStopped] once it has stopped. */
    fun stopAsync(onStopped: () -> Unit) {
        // Clearing both flags drops any pending start and stops state emissions from driving views
        // and callbacks.
        uiUpdatesEnabled = false
        startRequested = false
        if (analyzerDelegate.isInitialized()) {
            // If the analyzer was never created, onStopped is never invoked; otherwise it runs in
            // a launch on requireCameraAnalysis() from inside the analyzer's runWhenReady block.
            analyzer.runWhenReady { requireCameraAnalysis().launch { onStopped.invoke() } }
        }
    }

    /**
     * Like getFrameAnalyzer, this reads analyzer, so calling it creates the analyzer if it does
     * not exist yet.
     */
    override fun getExecutor(): Executor = analyzer.executor

    /**
     * On API 33 (TIRAMISU) and later it uses the typed getSerializable, and on older versions a
     * safe cast. If the arguments are missing or hold another type, requireNotNull throws an
     * IllegalArgumentException with the E.a(5448) message. Video capture is forced off, the
     * preview is forced visible, and the query keeps its default value.
     */
    open fun provideConfiguration(): Configuration {
        return requireNotNull((this.arguments?.let { args -> 
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(E.a(5447), com.bribetra.dot.face.liveness.smile.SmileLivenessConfiguration::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(E.a(5447)) as? com.bribetra.dot.face.liveness.smile.SmileLivenessConfiguration
            }
        })) { E.a(5448) }.let { smileLivenessConfiguration ->
            Configuration(
                cameraFacing = smileLivenessConfiguration.cameraFacing, cameraPreviewScaleType = smileLivenessConfiguration.cameraPreviewScaleType, isTorchEnabled = smileLivenessConfiguration.torchEnabled, isVideoCaptureEnabled = false, faceSizeRatioInterval = smileLivenessConfiguration.faceSizeRatioInterval, isDetectionLayerVisible = smileLivenessConfiguration.isDetectionLayerVisible, sessionToken = smileLivenessConfiguration.sessionToken, isCameraPreviewVisible = true, qualityAttributeThresholds = smileLivenessConfiguration.qualityAttributeThresholds
            )
        }
        }

        /**
         * Builds the analyzer with a new single-thread executor and a callback scheduler. It then
         * subscribes both observers before returning, so no emission arrives before the fragment
         * is listening.
         */
        private fun createAnalyzer(): FrameAnalyzer3 {
            // prepareCamera() runs before getImageSize() and getVideoCapture() are read below.
            prepareCamera()
            // The settings are gathered once here and then passed to the analyzer field by field.
            val previewSettings = PreviewSettings(
                context = requireContext(), imageSize = getImageSize(), scaleType = configuration.cameraConfiguration.scaleType.cameraXScaleType, interval = configuration.faceSizeRatioInterval, scoreConfig = configuration.qualityAttributeThresholds, query = configuration.query, label = configuration.sessionToken, lifecycleScope = lifecycleScope
            )
            val recorder: Recorder? = getVideoCapture()?.output
            // The analyzer receives the preview settings unpacked, together with its own executor.
            return FaceCameraAnalyzer(
                CallbackScheduler(),
                Executors.newSingleThreadExecutor(),
                previewSettings.lifecycleScope,
                previewSettings.context,
                previewSettings.imageSize,
                previewSettings.scaleType,
                previewSettings.interval,
                previewSettings.scoreConfig,
                previewSettings.query,
                previewSettings.label,
                recorder,
                ModuleIndex(
                    DwellFilterFactory.instance.create(SetResolver.ThresholdConfig())
                )
            ).apply {
                observeInitializationState(this)
                observeProcessingState(this)
            }
        }

        /**
         * Each non-null result, in order, sets the detection bounds, sizes the placeholder, and
         * adds an animation view with the same score; null results are skipped.
         */
        private fun observeInitializationState(analyzer: FrameAnalyzer3) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (analyzer as FaceCameraAnalyzer).result.collect { result -> if (result != null) {
                        setupDetectionLayerIfNeeded(rectangle = result.rectangle)
                        setupFacePlaceholder(ratio = result.score)
                        addSmileAnimationViewToCameraFrameLayout(ratio = result.score)
                    } }
                }
            }
        }

        /**
         * handleEvents runs on every emission so that READY can start a deferred run. The other
         * handlers run only after startInternal has enabled UI updates.
         */
        private fun observeProcessingState(analyzer: FrameAnalyzer3) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    (analyzer as FaceCameraAnalyzer).state.collect { processingState ->
                        handleEvents(state = processingState)
                        if (uiUpdatesEnabled) {
                            handleSoftEvents(state = processingState)
                            updateViews(state = processingState)
                            val processedDetection = processingState.detection
                            if (processedDetection != null) onProcessed(processedDetection)
                        }
                    }
                }
            }
        }

        /**
         * Inserting at the placeholder's index plus one puts the animation directly above the
         * placeholder in drawing order. For example, a placeholder at child index 2 puts the
         * animation at index 3. If the placeholder is not a child, indexOfChild returns -1 and the
         * animation lands at index 0.
         */
        private fun addSmileAnimationViewToCameraFrameLayout(ratio: Double) {
            animation = SmileAnimationHelper(this, contentView, ratio)
            val index = contentView.indexOfChild(facePlaceholder.placeholder) + 1
            contentView.addView(animation.imageView, index)
            applyConstraintsToSmileAnimationView()
        }

        private fun applyConstraintsToSmileAnimationView() {
            // Cloning after addView includes the new child, and connecting all four sides to the
            // parent with zero margin stretches the animation over the content area.
            val constraintSet = ConstraintSet().also { it.clone(contentView) }
            constraintSet.connect(animation.imageView.id, ConstraintSet.LEFT, contentView.id, ConstraintSet.LEFT, 0)
            constraintSet.connect(animation.imageView.id, ConstraintSet.TOP, contentView.id, ConstraintSet.TOP, 0)
            constraintSet.connect(animation.imageView.id, ConstraintSet.RIGHT, contentView.id, ConstraintSet.RIGHT, 0)
            constraintSet.connect(animation.imageView.id, ConstraintSet.BOTTOM, contentView.id, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(contentView)
        }

        /**
         * The bounds stay null when the layer is hidden, and updateViews draws the circle only
         * when they are set.
         */
        private fun setupDetectionLayerIfNeeded(rectangle: RectangleDouble) {
            if (configuration.isDetectionLayerVisible) detectionLayer.bounds = rectangle
        }

        private fun setupFacePlaceholder(ratio: Double) {
            facePlaceholder.placeholder.setup(ratio)
        }

        /**
         * Clearing the flag after starting keeps later READY events from calling startInternal
         * again.
         */
        private fun startIfAlreadyRequested() {
            if (startRequested) {
                startInternal()
                startRequested = false
            }
        }

        /**
         * The flag is set before analyzer.start(), so states emitted right after the start are
         * already handled.
         */
        private fun startInternal() {
            uiUpdatesEnabled = true
            analyzer.start()
        }

        private fun handleEvents(state: FaceCaptureState) {
            // After an event is handled, its value is passed to addTrackedId; each handler below
            // follows the same pattern.
            if (LivenessEvent.READY in state.activeHints) {
                startIfAlreadyRequested()
                (analyzer as FaceCameraAnalyzer).addTrackedId(LivenessEvent.READY)
            }
        }

        /**
         * The four checks are independent, so a single state can trigger several of them in the
         * order written.
         */
        private fun handleSoftEvents(state: FaceCaptureState) {
            if (LivenessEvent.ANIMATION_START in state.activeHints) {
                animation.play()
                (analyzer as FaceCameraAnalyzer).addTrackedId(LivenessEvent.ANIMATION_START)
            }
            if (LivenessEvent.ANIMATION_RESTART in state.activeHints) {
                animation.play()
                (analyzer as FaceCameraAnalyzer).addTrackedId(LivenessEvent.ANIMATION_RESTART)
            }
            if (LivenessEvent.FACE_PRESENCE_LOST in state.activeHints) {
                onCriticalFacePresenceLost()
                (analyzer as FaceCameraAnalyzer).addTrackedId(LivenessEvent.FACE_PRESENCE_LOST)
            }
            if (LivenessEvent.FINISHED in state.activeHints) {
                // FINISHED requires smileResult to be set; if it is null, the !! throws a
                // NullPointerException.
                onFinished(result = state.smileResult!!)
                (analyzer as FaceCameraAnalyzer).addTrackedId(LivenessEvent.FINISHED)
            }
        }

        private fun updateViews(state: FaceCaptureState) {
            // The circle is drawn only when the bounds are set, a detection exists and no smile
            // result has arrived yet; a missing face position hides it.
            if (configuration.isDetectionLayerVisible) {
                detectionLayer.apply {
                    val detection = state.detection
                    when {
                        bounds != null && (detection != null) && state.smileResult == null -> {
                            val face = detection.face
                            if (face?.position == null) {
                                view.visibility = View.GONE
                            } else {
                                val center = detection.face!!.position!!.center
                                // The face center is mirrored for the front camera before it is
                                // rebased onto the layer bounds.
                                val displayCoords = ((if (facing == CameraFacing.FRONT) center.flipHorizontally() else center).rebaseTo(bounds!!))
                                val requiredSize = detection.face!!.position!!.sizeToImageShorterSideRatio
                                val horizontalRect = ImageSizeExtKt.convertRatioToShorterSideToWidth(detection.bgrRawImage.size, requiredSize)
                                // For example, a converted width of 200 on bounds 800 wide gives a
                                // radius of 200 / 800 × 4.0 = 1.0.
                                val radius = ((horizontalRect / bounds!!.calculateWidth()) * 4.0)
                                view.setDetection(displayCoords, radius)
                                view.visibility = View.VISIBLE
                            }
                        }
                        else -> view.visibility = View.GONE
                    }
                }
            }
            // Instruction text changes only while a detection exists and the state is not done;
            // otherwise the buffer is reset and the text hidden.
            instruction.apply {
                val detection = state.detection
                when {
                    detection != null && !state.done -> {
                        val resourceId = AutoCaptureInstructionsKt.resolveInstructionResource(detection.validatorIdentifiers, state.pendingHints)
                        when {
                            // The text is replaced only when the buffer accepts the resolved id,
                            // and an accepted id is assumed to be non-null.
                            buffer.shouldAccept(resourceId) -> {
                                textView.setText(resourceId!!)
                                textView.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        buffer.reset()
                        textView.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Requires the EXPRESSION_NEUTRAL module group through ModuleValidator.
         */
        private fun validateDotFaceModules() {
            ModuleValidator.requireModules(ModuleGroup.EXPRESSION_NEUTRAL)
        }
    }
