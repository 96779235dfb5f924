/*
 * Hosts an abstract camera screen for an eye-gaze liveness check: a subclass supplies a
 * Configuration, and frames flow to a lazily built FaceAnalyzer whose state flow drives the
 * on-screen hint text and a target view that moves or cross-fades between normalized positions.
 * Each emitted AutoCaptureResult is routed through updateViews, onProcessed and the event
 * handlers, and each handled hint is passed back to the analyzer with addResult. start() may be
 * called before the analyzer exists; it then sets startRequested, and the READY hint completes the
 * start later. uiUpdatesEnabled gates all UI work and subclass callbacks, but not READY handling.
 */
package com.bribetra.dot.face.liveness.eyegaze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.capture.BaseCameraFragment
import com.bribetra.dot.capture.CameraSettings
import com.bribetra.dot.capture.FrameAnalyzer
import com.bribetra.dot.capture.CallbackScheduler
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.camera.CameraPreviewScaleType
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.capture2.AutoCaptureResult
import com.bribetra.dot.capture2.CrossFadeAnimator
import com.bribetra.dot.capture2.DragListener
import com.bribetra.dot.capture2.FaceDetectionParams
import com.bribetra.dot.capture2.EyeGazeHintView
import com.bribetra.dot.capture2.FaceAnalyzer
import com.bribetra.dot.capture2.LivenessInstructionMessages
import com.bribetra.dot.capture2.ModuleGroup
import com.bribetra.dot.capture2.ModuleValidator
import com.bribetra.dot.capture2.NormalizedPoint
import com.bribetra.dot.capture2.TrackingEvent
import com.bribetra.dot.capture2.InstructionDelayLambda
import com.bribetra.dot.capture2.InstructionKind
import com.bribetra.dot.capture2.ViewAnimator
import com.bribetra.dot.capture2.ViewCenterer
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.R
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.detection.FaceDetectionQuery
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Subclasses implement provideConfiguration, which is read in onCreate, and the four result
 * callbacks, which the state collector calls only after startInternal has enabled UI updates.
 */
abstract class EyeGazeLivenessFragment : BaseCameraFragment() {

    /**
     * Defaults give a front camera, a face size ratio between 0.10 and 0.30 and an 800 ms MOVE
     * transition; corners has no default and must be passed.
     */
    data class Configuration @JvmOverloads constructor(
        val cameraFacing: CameraFacing = CameraFacing.FRONT,
        val isTorchEnabled: Boolean = false,
        val isVideoCaptureEnabled: Boolean = false,
        val faceSizeRatioInterval: IntervalDouble = IntervalDouble(0.10, 0.30),
        val corners: List<Corner>,
        val minValidSamplesCount: Int = 4,
        val transitionType: TransitionType = TransitionType.MOVE,
        val transitionDurationMillis: Int = 800,
        val query: FaceDetectionQuery = FaceDetectionQuery(),
        val sessionToken: String? = null,
    ) {

        enum class TransitionType {
            MOVE, FADE
        }

        /**
         * Built once per configuration, and getCameraConfiguration returns this same instance; the
         * preview uses FIT scaling and library id FACE.
         */
        internal val cameraConfiguration = CameraSettings(
            LibraryId.FACE,
            cameraFacing,
            CameraPreviewScaleType.FIT,
            isTorchEnabled,
            isVideoCaptureEnabled,
            true,
        )

        /**
         * Rejects invalid setups at construction: with minValidSamplesCount 4, at least four
         * corners are needed, and a count of 8 or more fails because the range stops before 8.
         */
        init {
            require(corners.size >= minValidSamplesCount) { strings.E.a(18732) }
            require(minValidSamplesCount in 4 until 8) { strings.E.a(18731) }
        }

        override fun toString(): String =
            strings.E.a(18733) + cameraFacing + strings.E.a(18734) + isTorchEnabled + strings.E.a(18735) +
                isVideoCaptureEnabled + strings.E.a(18736) + faceSizeRatioInterval + strings.E.a(18737) + corners +
                strings.E.a(18738) + minValidSamplesCount + strings.E.a(18739) + transitionType + strings.E.a(18740) +
                transitionDurationMillis + strings.E.a(18741) + query + strings.E.a(18742) + sessionToken +
                strings.E.a(18743)
    }

    /**
     * Kept as a separate Lazy so start, stopAsync and onDestroy can check isInitialized without
     * creating the analyzer; the first read of analyzer runs createAnalyzer.
     */
    private val analyzerDelegate = lazy { createAnalyzer() }

    private val analyzer: FaceAnalyzer by analyzerDelegate

    internal lateinit var instruction: EyeGazeHintView

    internal lateinit var eyeGazeLivenessObject: ViewCenterer

    private lateinit var configuration: Configuration

    /**
     * Gates updateViews, onProcessed and the soft event handlers; only startInternal sets it, and
     * start and stopAsync clear it.
     */
    private var uiUpdatesEnabled = false

    /**
     * Records a start() call made before the analyzer existed, so the READY hint can complete it.
     */
    private var startRequested = false

    /**
     * Reads configuration and calls requireContext, so it must not run before onCreate or while
     * the fragment is detached.
     */
    private fun createAnalyzer(): FaceAnalyzer {
        prepareCamera()
        val parameters = FaceDetectionParams(
            requireContext(),
            configuration.faceSizeRatioInterval,
            configuration.corners,
            configuration.minValidSamplesCount,
            configuration.query,
            configuration.sessionToken,
        )
        // This is null when `getVideoCapture()` is absent, and the analyzer then gets no recorder.
        val recorder = getVideoCapture()?.output
        val eyeGazeAnalyzer = FaceAnalyzer(
            CallbackScheduler(),
            Executors.newSingleThreadExecutor(),
            lifecycleScope,
            parameters.context,
            parameters.interval,
            parameters.query,
            parameters.items,
            parameters.count,
            parameters.tag,
            recorder,
        )
        // Collection starts as soon as the analyzer exists, so its READY hint is observed.
        observeProcessingState(eyeGazeAnalyzer)
        return eyeGazeAnalyzer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once; every later configuration access uses this value.
        configuration = provideConfiguration()
    }

    abstract fun provideConfiguration(): Configuration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dot_face_fragment_eye_gaze_liveness, container, false)

    override fun getCameraConfiguration(): CameraSettings =
            configuration.cameraConfiguration

    /**
     * Reading the executor or the frame analyzer is one of the accesses that creates the analyzer.
     */
    override fun getExecutor(): Executor = analyzer.executor

    override fun getFrameAnalyzer(): FrameAnalyzer = analyzer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback passed here starts the analyzer.
        instruction = EyeGazeHintView(
            this,
            view.findViewById<TextView>(R.id.instruction),
            { analyzer.start() }
        )

        val transitionView = view.findViewById<View>(R.id.eye_gaze_liveness_primary_object)
        val fadeToView = view.findViewById<View>(R.id.eye_gaze_liveness_secondary_object)

        val transitionType = configuration.transitionType
        val transitionDurationMillis = configuration.transitionDurationMillis.toLong()
        // Both animators call this when a transition ends, which schedules the analyzer to stop.
        val onTransitionEnd = { (analyzer as FaceAnalyzer).scheduleStop() }

        // MOVE animates one view between positions; FADE also uses the secondary view as its
        // cross-fade partner.
        val dragListener: DragListener = when (transitionType) {
            Configuration.TransitionType.MOVE -> ViewAnimator(
                transitionView,
                transitionDurationMillis,
                onTransitionEnd
            )
            Configuration.TransitionType.FADE -> CrossFadeAnimator(
                transitionView,
                fadeToView,
                transitionDurationMillis,
                onTransitionEnd
            )
        }

        eyeGazeLivenessObject = ViewCenterer(
            transitionView,
            view,
            dragListener
        )
    }

    /**
     * repeatOnLifecycle collects only while the fragment is at least STARTED and restarts
     * collection after each stop and start.
     */
    private fun observeProcessingState(analyzer: FaceAnalyzer) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (analyzer as FaceAnalyzer).state.collect { result ->
                    if (uiUpdatesEnabled) {
                        updateViews(result)

                        result.detection?.let(::onProcessed)

                        handleSoftEvents(result)
                    }
                    // Runs even while UI updates are disabled, so READY can complete a deferred
                    // start.
                    handleEvents(result)
                }
            }
        }
    }

    private fun handleEvents(result: AutoCaptureResult) {
        // Completes a pending start, then passes the hint back to the analyzer.
        if (TrackingEvent.READY in result.hints) {
            startIfAlreadyRequested()

            (analyzer as FaceAnalyzer).addResult(TrackingEvent.READY)
        }
    }

    private fun handleSoftEvents(result: AutoCaptureResult) {
        if (TrackingEvent.STARTED in result.hints) {
            // The instruction delay runs in the view's lifecycle scope, so it is cancelled
            // together with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                InstructionDelayLambda(instruction)()
            }

            (analyzer as FaceAnalyzer).addResult(TrackingEvent.STARTED)
        }

        if (TrackingEvent.FINISHED in result.hints) {
            // Requires eyeGazeResult to be non-null whenever FINISHED is among the hints; the
            // assertion throws otherwise.
            onFinished(result.eyeGazeResult!!)

            (analyzer as FaceAnalyzer).addResult(TrackingEvent.FINISHED)
        }

        if (TrackingEvent.FACE_PRESENCE_LOST in result.hints) {
            onCriticalFacePresenceLost()

            (analyzer as FaceAnalyzer).addResult(TrackingEvent.FACE_PRESENCE_LOST)
        }

        if (TrackingEvent.ALL_CORNERS_USED in result.hints) {
            onAllCornersUsed()

            (analyzer as FaceAnalyzer).addResult(TrackingEvent.ALL_CORNERS_USED)
        }
    }

    private fun updateViews(result: AutoCaptureResult) {
        val instructionState = result.state
        val detection = result.detection
        // Hint text is shown only at CENTER with a detection; a non-center point hides it, and a
        // null state leaves it as it is. InstructionKind.valueOf throws if the first identifier
        // names no constant.
        if (instructionState == NormalizedPoint.CENTER && detection != null) {
            // Message for the first failed validator, if any
            val message = detection.validatorIdentifiers
                .firstOrNull()
                ?.let(InstructionKind::valueOf)
                ?.let { LivenessInstructionMessages.messageIds[it] as Int? }

            if (instruction.helper.shouldAccept(message)) {
                instruction.show(message!!)
            }
        } else if (instructionState != null && instructionState != NormalizedPoint.CENTER) {
            instruction.hide()
        }

        // null hides the target at its reset position, CENTER shows it there, and any other point
        // animates from the previous point.
        when (val state = result.state) {
            null -> {
                eyeGazeLivenessObject.run {
                    resetPosition()
                    target.visibility = View.INVISIBLE
                }
            }
            NormalizedPoint.CENTER -> {
                eyeGazeLivenessObject.run {
                    resetPosition()
                    target.visibility = View.VISIBLE
                }
            }
            // A point equal to the last animated one is skipped, so repeated emissions of the same
            // state do not restart the animation.
            eyeGazeLivenessObject.runningAnimator -> {
                // already at this position
            }
            else -> {
                eyeGazeLivenessObject.run {
                    target.visibility = View.VISIBLE

                    val lastState = runningAnimator
                    // Normalized coordinates scale by the free space: with a 1000 px wide
                    // container and a 200 px target, x 0.25 maps to 200 px, and the center
                    // fallback gives 400 px.
                    animation.onDrag(
                        if (lastState != null) {
                            PointFloat(
                                x = (lastState.x * (container.width - target.width)).toFloat(),
                                y = (lastState.y * (container.height - target.height)).toFloat(),
                            )
                        } else {
                            PointFloat(
                                x = (container.width - target.width) * 0.5f,
                                y = (container.height - target.height) * 0.5f,
                            )
                        },
                        PointFloat(
                            x = (state.x * (container.width - target.width)).toFloat(),
                            y = (state.y * (container.height - target.height)).toFloat(),
                        )
                    )
                    // Stored so the next point animates from here and a repeat of this point is
                    // ignored.
                    runningAnimator = state
                }
            }
        }
    }

    abstract fun onProcessed(detection: FaceAutoCaptureDetection)

    abstract fun onFinished(result: EyeGazeLivenessResult)

    abstract fun onAllCornersUsed()

    abstract fun onCriticalFacePresenceLost()

    /**
     * Module validation runs first, so a missing module fails before any state changes; UI updates
     * stay off until startInternal turns them on.
     */
    fun start() {
        validateDotFaceModules()

        uiUpdatesEnabled = false

        when (analyzerDelegate.isInitialized()) {
            false -> {
                startRequested = true
            }
            true -> {
                startInternal()
            }
        }
    }

    /**
     * Called from READY handling; clearing the flag keeps later READY hints from restarting the
     * session.
     */
    private fun startIfAlreadyRequested() {
        if (startRequested) {
            startInternal()
            startRequested = false
        }
    }

    /**
     * UI updates are enabled before the state update, so the collector handles the STARTED hint,
     * which triggers the instruction delay, and the CENTER state, which shows the target.
     */
    private fun startInternal() {
        uiUpdatesEnabled = true

        // Move to the center and mark the session as started
        val eyeGazeAnalyzer = analyzer as FaceAnalyzer
        eyeGazeAnalyzer.mutableState.update {
            it.copy(
                state = NormalizedPoint.CENTER,
                hints = eyeGazeAnalyzer.state.value.hints + setOf(TrackingEvent.STARTED),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The check avoids creating the analyzer, and preparing the camera, only to release it.
        if (analyzerDelegate.isInitialized()) {
            analyzer.release()
        }
    }

    /**
     * Drops any pending start; if the analyzer was never created, action is not run.
     */
    fun stopAsync(action: () -> Unit) {
        uiUpdatesEnabled = false
        startRequested = false
        if (analyzerDelegate.isInitialized()) {
            analyzer.runWhenReady(action)
        }
    }

    private fun validateDotFaceModules() {
        ModuleValidator.requireModules(
            ModuleGroup.EYE_GAZE_LIVENESS
        )
    }
}
