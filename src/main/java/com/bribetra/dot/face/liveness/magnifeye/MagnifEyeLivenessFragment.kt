/*
 * Runs a camera-driven liveness capture screen. onCreate reads a configuration from the fragment
 * arguments, onViewCreated wraps the layout's views in helper objects, and the base camera
 * fragment pulls frames through an analyzer that is built lazily on first access. Two collectors
 * bound to the lifecycle follow the analyzer: the processing state sets up the detection layer,
 * the face placeholder and the eye animator, and the UI state dispatches events and redraws the
 * overlays and instructions. start may come before the analyzer exists, in which case it is held
 * in startRequested until the READY event arrives. uiUpdatesEnabled limits rendering and
 * onProcessed to the time between start and stopAsync.
 */
package com.bribetra.dot.face.liveness.magnifeye

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.capture.BaseCameraFragment
import com.bribetra.dot.capture.CallbackScheduler
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.capture.FrameAnalyzer
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.capture2.BadgeStyler
import com.bribetra.dot.capture2.CameraFaceAnalyzer
import com.bribetra.dot.capture2.DetectionState
import com.bribetra.dot.capture2.eyeAnimationCoroutine
import com.bribetra.dot.capture2.MagnifEyeAnimator
import com.bribetra.dot.capture2.ModuleGroup
import com.bribetra.dot.capture2.ModuleValidator
import com.bribetra.dot.capture2.PlaceholderTint
import com.bribetra.dot.capture2.PlaceholderViewHolder
import com.bribetra.dot.capture2.PreviewConfig
import com.bribetra.dot.capture2.AutoCaptureInstructionsKt
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.commons.ui.DetectionView
import com.bribetra.dot.face.commons.ui.PlaceholderView
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.facecapture.CapturePhaseKind
import com.bribetra.dot.facecapture.CaptureUiState
import com.bribetra.dot.facecapture.ProcessingAnalyzer
import com.bribetra.dot.image.ImageSizeExtKt

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import strings.NativeReporter

/**
 * Abstract base fragment for the MagnifEye liveness flow.
 *
 * Extend this class and override [onProcessed] and [onFinished] to receive callbacks.
 * Call [start] to begin processing.
 */
abstract class MagnifEyeLivenessFragment : BaseCameraFragment() {
    companion object {
        @Deprecated("")
        @JvmField
        val CONFIGURATION: String? = null

        init {
            NativeReporter.a(MagnifEyeLivenessFragment::class.java, 1121)
        }
    }

    /**
     * Camera and detection options. The defaults give the front camera, FIT scaling, torch and
     * video capture off, a face size ratio interval of 0.1 to 0.3, a hidden detection layer and a
     * visible preview.
     */
    data class Configuration @JvmOverloads constructor(
        val cameraFacing: CameraFacing = CameraFacing.FRONT,
        val cameraPreviewScaleType: CameraPreviewScaleType = CameraPreviewScaleType.FIT,
        val isTorchEnabled: Boolean = false,
        val isVideoCaptureEnabled: Boolean = false,
        val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.1, 0.3),
        val isDetectionLayerVisible: Boolean = false,
        val query: FaceDetectionQuery = FaceDetectionQuery(),
        val sessionToken: String? = null,
        val isCameraPreviewVisible: Boolean = true,
    ) {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode
         * and the copy parameters, but it is rebuilt whenever the constructor runs, including
         * through copy.
         */
        internal val cameraConfiguration: CameraSettings = CameraSettings(
            LibraryId.FACE,
            cameraFacing,
            cameraPreviewScaleType,
            isTorchEnabled,
            isVideoCaptureEnabled,
            isCameraPreviewVisible,
        )
    }

    /**
     * Assigned in onCreate; onViewCreated and createAnalyzer both read it, so they must run after
     * onCreate.
     */
    private lateinit var configuration: Configuration

    lateinit var contentView: ConstraintLayout
    lateinit var instruction: BadgeStyler
    internal lateinit var detectionLayer: DetectionState
    lateinit var facePlaceholder: PlaceholderViewHolder
    lateinit var eyePlaceholder: PlaceholderTint
    /**
     * Null until the processing state first emits a non-null value; handleSoftEvents dereferences
     * it with !!, so animation events must only arrive after that.
     */
    internal var animation: MagnifEyeAnimator? = null

    /**
     * The Lazy object is kept as a separate field so start, stopAsync and onDestroy can call
     * isInitialized without creating the analyzer.
     */
    private val analyzerDelegate = lazy {
        createAnalyzer()
    }

    /**
     * The first read runs createAnalyzer, whether that read comes from getFrameAnalyzer,
     * getExecutor or an event handler.
     */
    private val analyzer: ProcessingAnalyzer<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> by analyzerDelegate


    /** The preview view used for camera display. */
    internal val previewView: PreviewView
        get() = getPreviewView()

    /**
     * Set when start is called before the analyzer exists, consumed on READY by
     * startIfAlreadyRequested, and cleared by stopAsync.
     */
    private var startRequested = false
    /**
     * Gates handleSoftEvents, updateViews and onProcessed; READY handling in handleEvents runs
     * even when this is false.
     */
    private var uiUpdatesEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.bribetra.dot.face.commons.R.layout.dot_face_fragment_magnifeye_liveness, container, false)

    /**
     * super runs first. configuration must already be set here, because the detection layer takes
     * the camera facing from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = super.onViewCreated(view, savedInstanceState).run {
        contentView = view.findViewById(com.bribetra.dot.face.commons.R.id.content)

        detectionLayer = DetectionState(
            view.findViewById<DetectionView>(com.bribetra.dot.face.commons.R.id.detection),
            configuration.cameraConfiguration.facing,
        )

        facePlaceholder = PlaceholderViewHolder(
            view.findViewById<PlaceholderView>(com.bribetra.dot.face.commons.R.id.face_placeholder),
        )

        instruction = BadgeStyler(
            requireContext(),
            view.findViewById<TextView>(com.bribetra.dot.face.commons.R.id.instruction),
        )

        eyePlaceholder = PlaceholderTint(
            requireContext(),
            view.findViewById<ImageView>(com.bribetra.dot.face.commons.R.id.eye),
            view.findViewById<ImageView>(com.bribetra.dot.face.commons.R.id.eye_placeholder),
        )
    }

    override fun getCameraConfiguration(): CameraSettings = configuration.cameraConfiguration

    override fun getFrameAnalyzer(): FrameAnalyzer = analyzer

    /**
     * Reading analyzer here creates it if it does not exist yet, so frame delivery uses whatever
     * executor the analyzer exposes.
     */
    override fun getExecutor(): Executor = analyzer.executor

    override fun onCreate(savedInstanceState: Bundle?): Unit = super.onCreate(savedInstanceState).run {
        configuration = provideConfiguration()
    }

    /**
     * Open so that subclasses can supply a configuration another way. API 33 and later use the
     * typed getSerializable; older versions cast the result of the deprecated call. Only facing,
     * scale type, torch, interval, detection layer flag and session token are copied, so video
     * capture, query and preview visibility keep their defaults.
     */
    open fun provideConfiguration(): Configuration =
        (arguments?.let {
            val key = NativeReporter.a(32804)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(key, MagnifEyeLivenessConfiguration::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(key) as? MagnifEyeLivenessConfiguration
            }
        } ?: throw IllegalArgumentException(NativeReporter.a(32805))).let {
            // Missing arguments, or an entry of another type, give null, and the elvis operator
            // above throws IllegalArgumentException before this mapping runs.
            Configuration(
                cameraFacing = it.cameraFacing,
                cameraPreviewScaleType = it.cameraPreviewScaleType,
                isTorchEnabled = it.torchEnabled,
                faceSizeRatioInterval = it.faceSizeRatioInterval,
                isDetectionLayerVisible = it.isDetectionLayerVisible,
                sessionToken = it.sessionToken,
            )
        }

    /**
     * Runs once, through the lazy delegate. It needs an attached context because of
     * requireContext, and it attaches both state collectors to lifecycleScope before returning the
     * analyzer.
     */
    private fun createAnalyzer(): ProcessingAnalyzer<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>> {
        // The camera is prepared first, so getVideoCapture() below can see the video capture use
        // case. The recorder is null when none is found.
        prepareCamera()
        // PreviewConfig only groups the values; its fields are passed by position into the
        // analyzer constructor below. The image size is read after prepareCamera has run.
        val config = PreviewConfig(
            context = requireContext(),
            imageSize = getImageSize(),
            scaleType = configuration.cameraConfiguration.scaleType.cameraXScaleType,
            intervalDouble = configuration.faceSizeRatioInterval,
            query = configuration.query,
            name = configuration.sessionToken,
            scope = lifecycleScope,
        )

        val recorder = getVideoCapture()?.output

        // Every analyzer gets a fresh CallbackScheduler and its own new single-thread executor, so
        // its frame work runs on one background thread.
        val analyzer = CameraFaceAnalyzer(
            CallbackScheduler(),
            Executors.newSingleThreadExecutor(),
            config.scope,
            config.context,
            config.intervalDouble,
            config.imageSize,
            config.scaleType,
            config.query,
            config.name,
            recorder,
        )

        observeInitializationState(analyzer)
        observeProcessingState(analyzer)

        return analyzer
    }

    /**
     * The animator receives this fragment, two anchor views and a callback that disposes the
     * analyzer. Because this is called from the analyzer's own collector, reading analyzer in the
     * lambda does not create it.
     */
    private fun createMagnifEyeLivenessAnimation() {
        animation = MagnifEyeAnimator(
            this,
            requireView().findViewById(com.bribetra.dot.face.commons.R.id.instruction_anchor),
            requireView().findViewById(com.bribetra.dot.face.commons.R.id.target_eye_placeholder_anchor),
            {
                analyzer.dispose()
            }
        )
    }

    /**
     * Collects only while the lifecycle is at least STARTED and ignores null values. Each non-null
     * value stores the face box, configures the placeholder with scoreValue and replaces animation
     * with a new animator.
     */
    private fun observeInitializationState(
        analyzer: ProcessingAnalyzer<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>>,
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                analyzer.processingState.collect {
                    it?.let {
                        setupDetectionLayerIfNeeded(it.boxCopy)

                        setupFacePlaceholder(it.scoreValue)

                        createMagnifEyeLivenessAnimation()
                    }
                }
            }
        }
    }

    private fun observeProcessingState(
        analyzer: ProcessingAnalyzer<CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>>,
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // handleEvents runs before the flag check, so a READY event can carry out a
                // deferred start. Since startInternal sets uiUpdatesEnabled, that same state is
                // then rendered and reported.
                analyzer.uiState.collect { uiState ->

                    handleEvents(uiState)

                    if (uiUpdatesEnabled) {

                        handleSoftEvents(uiState)

                        updateViews(uiState)

                        uiState.detection?.run(::onProcessed)
                    }
                }
            }
        }
    }

    /**
     * Every handled event here and in handleSoftEvents is passed to setEventListener right after
     * its handling, in that order.
     */
    private fun handleEvents (q: CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>) = run {

        if (q.events.contains(CaptureUiState.UiEvent.READY)) {
            startIfAlreadyRequested()
            analyzer.setEventListener(CaptureUiState.UiEvent.READY)
        }
    }

    /**
     * One state can carry several events. All of them that are present are handled, in the fixed
     * order reset, start, instruction moved, finished.
     */
    private fun handleSoftEvents (q: CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>) = run {

        if (q.events.contains(CaptureUiState.UiEvent.ANIMATION_RESET)) {
            animation!!.reset()
            analyzer.setEventListener(CaptureUiState.UiEvent.ANIMATION_RESET)
        }

        if (q.events.contains(CaptureUiState.UiEvent.ANIMATION_START)) {
            val animation = animation!!

            // The eye animation runs in the view lifecycle scope of the animator's fragment, so it
            // is cancelled when that view is destroyed.
            animation.fragment.viewLifecycleOwner.lifecycleScope.launch(
                block = { animation.eyeAnimationCoroutine() }
            )

            analyzer.setEventListener(CaptureUiState.UiEvent.ANIMATION_START)
        }

        if (q.events.contains(CaptureUiState.UiEvent.INSTRUCTION_MOVED)) {
            val animation = animation!!
            val animationContentId = animation.faceScope.id
            // Copies the current constraints, attaches the instruction's bottom to the top of the
            // animator's faceScope view, applies the result back to contentView, and then sets an
            // 8f bottom margin.
            val set = ConstraintSet()
            set.clone(animation.fragment.contentView) // copy current state
            set.connect(animation.fragment.instruction.textView.id,
                ConstraintSet.BOTTOM,
                animationContentId,
                ConstraintSet.TOP)
            set.applyTo(animation.fragment.contentView)

            animation.setBottomMargin(8f)

            analyzer.setEventListener(CaptureUiState.UiEvent.INSTRUCTION_MOVED)
        }

        if (q.events.contains(CaptureUiState.UiEvent.FINISHED)) {
            // result is asserted non-null, so any state carrying FINISHED must also carry the
            // result.
            onFinished(q.result!!)
            analyzer.setEventListener(CaptureUiState.UiEvent.FINISHED)
        }
    }

    private fun updateViews(
        state: CaptureUiState<FaceAutoCaptureDetection, MagnifEyeLivenessResult>,
    ) {
        if (configuration.isDetectionLayerVisible) {
            with(detectionLayer) {
                // The overlay is shown only when bounds are stored, a detection exists, the phase
                // is PRE_CANDIDATE_SELECTION and the face has a position; every other case hides
                // it.
                lastValidFaceBounds?.also { bounds ->
                    if (state.detection != null && state.phase == CapturePhaseKind.PRE_CANDIDATE_SELECTION) {
                        val face = checkNotNull(state.detection)
                        val position = face.face?.position

                        if (position == null) {
                            detectionView.visibility = View.GONE
                        } else {
                            val face = checkNotNull(state.detection)

                            var center = position.center

                            // The front camera image is mirrored, so the center is flipped
                            // horizontally before it is rebased into the bounds.
                            if (cameraFacing == CameraFacing.FRONT) {
                                center = center.flipHorizontally()
                            }

                            center = center.rebaseTo(bounds)

                            val imageSize = face.bgrRawImage.size
                            val sizeToImageShorterSideRatio = position.sizeToImageShorterSideRatio
                            // Converts the face size, given as a ratio of the image's shorter
                            // side, into a width in image units.
                            val faceSize = ImageSizeExtKt.convertRatioToShorterSideToWidth(imageSize, sizeToImageShorterSideRatio)

                            val visibleFrameWidth = bounds.calculateWidth()

                            val ratio = 4.0

                            // For example, a face size of 200 and a visible width of 1000 pass 200
                            // / 1000 × 4.0 = 0.8 to setDetection.
                            detectionView.setDetection(center, (faceSize / visibleFrameWidth) * ratio)

                            detectionView.visibility = View.VISIBLE
                        }
                    } else {
                        detectionView.visibility = View.GONE
                    }
                } ?: run {
                    detectionView.visibility = View.GONE
                }
            }
        }

        // The candidate style applies only while a candidate is selected and no result exists yet.
        facePlaceholder.placeholderView.apply {
            if (state.isCandidateSelected && state.result == null) {
                applyCandidateStyle()
            } else {
                applyPlaceholderStyle()
            }
        }

        eyePlaceholder.updateState(state)

        instruction.apply {

            // The validator-based instruction is used only with a detection, outside
            // CANDIDATE_SELECTION, with no candidate selected and no eye centering. If
            // palette.shouldAccept rejects the pick, the text is left as it was.
            if (state.detection != null && state.phase != CapturePhaseKind.CANDIDATE_SELECTION &&
                !state.isCandidateSelected &&
                !state.isEyeCentering) {

                val instructions = state.detection!!.validatorIdentifiers

                val pick = AutoCaptureInstructionsKt.resolveInstructionResource(instructions, emptySet<Any>())

                if (palette.shouldAccept(pick)) {
                    textView.setText(pick!!)
                    textView.visibility = View.VISIBLE
                }
            } else if (state.isCandidateSelected && state.result == null) {
                textView.setText(com.bribetra.dot.face.commons.R.string.dot_face_face_auto_capture_instruction_candidate_selection)
                textView.visibility = View.VISIBLE
            } else if (!state.isCandidateSelected && state.result == null && state.isEyeCentering) {
                textView.setText(com.bribetra.dot.face.commons.R.string.dot_face_magnifeye_liveness_instruction_eye_centering)
                textView.visibility = View.VISIBLE
            } else {
                // No branch above matched, so the palette is reset and the instruction is hidden.
                palette.reset()
                textView.visibility = View.GONE
            }

            // Candidate selection colors apply while a candidate is selected; otherwise the
            // default instruction colors apply.
            if (state.isCandidateSelected) {
                applyColors(
                    com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_text,
                    com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_background,
                )
            } else if (!state.isCandidateSelected) {
                applyColors(
                    com.bribetra.dot.ui.R.color.dot_instruction_text,
                    com.bribetra.dot.ui.R.color.dot_instruction_background,
                )
            }
        }
    }

    /**
     * When the layer is hidden, the box is not stored, and updateViews never reads it in that
     * case.
     */
    private fun setupDetectionLayerIfNeeded(box: RectangleDouble) {
        if (configuration.isDetectionLayerVisible) {
            detectionLayer.lastValidFaceBounds = box
        }
    }

    private fun setupFacePlaceholder(scoreValue: Double) {
        facePlaceholder.placeholderView.setup(scoreValue)
    }

    /**
     * Begins face detection and liveness processing.
     *
     * If called before the analyzer is created, the actual start is deferred until the analyzer is ready.
     * Validates that the required DOT Face modules are present.
     */
    fun start() {
        // The module check runs on every call, before the analyzer's state is looked at.
        validateDotFaceModules()

        if (analyzerDelegate.isInitialized()) {
            startInternal()
        } else {
            startRequested = true
        }
    }

    /**
     * Does nothing unless start was deferred; the flag is cleared after startInternal so the start
     * happens only once.
     */
    private fun startIfAlreadyRequested() {
        if (startRequested) {
            startInternal()

            startRequested = false
        }
    }

    private fun validateDotFaceModules() {
        ModuleValidator.requireModules(ModuleGroup.BASE)
    }

    private fun startInternal() {
        // UI updates are enabled before start, so the states that follow are rendered.
        uiUpdatesEnabled = true

        analyzer.start()
    }

    /**
     * Releases only an analyzer that was actually created, so destroying the fragment early never
     * builds one just to release it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (analyzerDelegate.isInitialized()) {
            analyzer.release()
        }
    }

    /**
     * Asynchronously stops processing, then invokes [onStopped].
     *
     * @param onStopped Invoked after the analyzer is stopped.
     */
    fun stopAsync(onStopped: () -> Unit) {
        // Stops rendering and cancels any deferred start at once. If the analyzer was never
        // created, onStopped is never invoked; otherwise it is launched once the analyzer reports
        // ready.
        uiUpdatesEnabled = false
        startRequested = false
        if (analyzerDelegate.isInitialized()) {
            analyzer.runWhenReady {
                this@MagnifEyeLivenessFragment.requireCameraAnalysis().launch {
                    onStopped()
                }
            }
        }
    }

    /**
     * Called on each processed frame that contains a face detection.
     *
     * @param detection The processed face detection frame.
     */
    abstract fun onProcessed(detection: FaceAutoCaptureDetection)

    /**
     * Called when the liveness flow finishes.
     *
     * @param result The [MagnifEyeLivenessResult] of the flow.
     */
    abstract fun onFinished(result: MagnifEyeLivenessResult)
}
