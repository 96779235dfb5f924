package com.bribetra.dot.capture

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bribetra.dot.camera.R
import com.bribetra.dot.image.ImageSize
import kotlinx.coroutines.launch
import strings.E

/**
 * UI-facing base class for camera capture screens.
 *
 * Owns:
 * - [View] lifecycle and view binding (PreviewView)
 * - [Fragment.lifecycleScope] coroutine scope (cancelled when the fragment is destroyed)
 * - [CameraController] that binds the camera to the preview and the capture pipeline
 *
 * Subclasses implement:
 * - [createSettings] — mode-specific camera configuration
 * - [createState] — mode-specific capture state machine
 * - [onNoCameraPermission] — permission denied handling
 */
abstract class CameraFragment(
    @LayoutRes layoutId: Int
) : Fragment(layoutId) {

    /**
     * Defines camera configuration.
     * Called once lazily.
     */
    abstract fun createSettings(): CameraSettings

    /**
     * Creates the capture listener instance for this screen.
     * Called once lazily.
     */
    abstract fun createState(): CaptureListener

    /**
     * Called when camera permission is denied by the user.
     */
    abstract fun onNoCameraPermission()

    private val settings: CameraSettings by lazy { createSettings() }

    private val state: CaptureListener by lazy { createState() }

    private val taskRunner = SerialTaskExecutor()

    /** Executors shared with the capture pipeline. */
    fun getExecutorHolder(): TaskRunner = taskRunner

    /** Forwards analyzed frames to the capture listener. */
    private val analyzer = GatedImageAnalyzer { state.onImage(it) }

    private val captureController = CaptureController(
        taskRunner,
        CameraPipeline(
            analyzer,
            ::handleEvent
        )
    )

    /** Camera lifecycle manager. */
    val cameraLifecycle: CameraLifecycle = CameraLifecycleAdapter(captureController)

    private lateinit var cameraSetup: CameraController
    private lateinit var previewView: PreviewView
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPermissionResult
    )

    /** Sets camera UI. Called from [onViewCreated] before camera permission request. */
    private fun setupUi(view: View) {
        previewView = view.findViewById(R.id.preview)
        previewView.scaleType = settings.scaleType.cameraXScaleType
        PreviewSizeObserver(previewView, this) { width, height ->
            captureController.setPreviewSize(
                if (width > 0 && height > 0) ImageSize(width = width, height = height) else null
            )
        }
    }

    /**
     * Lifecycle:
     * 1. Fragment view created
     * 2. setupUi() + request permission
     * 3. Permission result callback (skipped when permission is already granted)
     * 4. If granted, start session
     * 5. CameraController.bind() binds preview, frame analysis and capture callbacks
     * 6. State receives frames through the analyzer
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraSetup = CameraController(requireContext())
        setupUi(view)
        requestCameraPermission()
    }

    /**
     * Start camera presentation and frame delivery to listener.
     * Camera starts asynchronously.
     */
    private fun startSession() {
        lifecycleScope.launch {
            cameraSetup.bind(
                previewView = previewView,
                settings = settings,
                lifecycleOwner = this@CameraFragment,
                analyzer = analyzer,
                captureExecutor = taskRunner.executor,
                onCaptureResult = state::onCaptureCompleted
            ) { config, videoRecorder ->
                captureController.startRecording(config, videoRecorder)
            }
        }
    }

    /** Releases the capture pipeline and its executor. */
    override fun onDestroy() {
        captureController.stopRecording()
        taskRunner.executor.shutdown()
        super.onDestroy()
    }

    /**
     * Checks if camera permission is granted.
     */
    private fun hasCameraPermission(): Boolean {
        val context = requireContext()
        val seed = Integer.parseInt(E.a(51136))
        return ContextCompat.checkSelfPermission(
            context,
            byteArrayOf(
                (seed + 113).toByte(), (seed + 126).toByte(), (seed + 116).toByte(), (seed + 130).toByte(),
                (seed + 127).toByte(), (seed + 121).toByte(), (seed + 116).toByte(), (seed + 62).toByte(),
                (seed + 128).toByte(), (seed + 117).toByte(), (seed + 130).toByte(), (seed + 125).toByte(),
                (seed + 121).toByte(), (seed + 131).toByte(), (seed + 131).toByte(), (seed + 121).toByte(),
                (seed + 127).toByte(), (seed + 126).toByte(), (seed + 62).toByte(), (seed + 83).toByte(),
                (seed + 81).toByte(), (seed + 93).toByte(), (seed + 85).toByte(), (seed + 98).toByte(),
                (seed + 81).toByte()
            ).decodeToString()
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Handles permission result.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) startSession() else onNoCameraPermission()
    }

    /**
     * Requests camera permission.
     * Starts the session immediately if permission is already granted.
     */
    private fun requestCameraPermission() {
        if (hasCameraPermission()) {
            startSession()
            return
        }
        val seed = Integer.parseInt(E.a(51130))
        permissionLauncher.launch(
            byteArrayOf(
                (seed - 17).toByte(), (seed - 4).toByte(), (seed - 14).toByte(), seed.toByte(),
                (seed - 3).toByte(), (seed - 9).toByte(), (seed - 14).toByte(), (seed - 68).toByte(),
                (seed - 2).toByte(), (seed - 13).toByte(), seed.toByte(), (seed - 5).toByte(),
                (seed - 9).toByte(), (seed + 1).toByte(), (seed + 1).toByte(), (seed - 9).toByte(),
                (seed - 3).toByte(), (seed - 4).toByte(), (seed - 68).toByte(), (seed - 47).toByte(),
                (seed - 49).toByte(), (seed - 37).toByte(), (seed - 45).toByte(), (seed - 32).toByte(),
                (seed - 49).toByte()
            ).decodeToString()
        )
    }

    /**
     * Handles dispatched camera events.
     */
    private fun handleEvent(event: CaptureMarker) {
        when (event) {
            is CaptureSession -> state.onPreviewStopped(event.result)
            is CaptureStateHolder -> state.onPreview(event.capture)
            ObjectHolder.INSTANCE -> state.onStart()
        }
    }
}
