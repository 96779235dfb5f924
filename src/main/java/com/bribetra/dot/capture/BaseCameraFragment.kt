package com.bribetra.dot.capture

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.image.ImageSize
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Executor

/**
 * Base of the capture screens: holds the camera preview and the use cases that a screen's analyzer
 * reads (image size, video capture), asks for the camera permission and hands the camera's frames
 * to [getFrameAnalyzer] on [getExecutor]. The camera itself is a device: a camera binding sets
 * [mCamera] and calls [analyze] with each frame.
 */
abstract class BaseCameraFragment : Fragment() {

    abstract fun getCameraConfiguration(): CameraSettings

    abstract fun getFrameAnalyzer(): FrameAnalyzer?

    abstract fun getExecutor(): Executor

    abstract fun onNoCameraPermission()

    /** The bound camera, null until a camera is bound. */
    var mCamera: Camera? = null

    private var previewView: PreviewView? = null
    private var imageSize: ImageSize? = null
    private var previewSize: ImageSize = ImageSize(0, 0)
    private var videoCapture: VideoCapture<Recorder>? = null
    private var analysisStopped = false

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) refreshSession() else onNoCameraPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preview = getPreviewView()
        (preview.parent as? ViewGroup)?.takeIf { it !== view }?.removeView(preview)
        if (getCameraConfiguration().isCameraPreviewVisible && preview.parent == null && view is ViewGroup) {
            view.addView(preview, 0)
        }
        preview.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> ImageSizeUpdater(this).update() }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            refreshSession()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** Creates the use cases of [getCameraConfiguration]; called before the analyzer is made. */
    fun prepareCamera() {
        val preview = getPreviewView()
        preview.scaleType = getCameraConfiguration().scaleType.cameraXScaleType
        if (imageSize == null) {
            imageSize = if (preview.width > 0 && preview.height > 0) ImageSize(preview.width, preview.height) else DEFAULT_IMAGE_SIZE
        }
        if (getCameraConfiguration().isVideoCaptureEnabled && videoCapture == null) {
            videoCapture = VideoCapture.withOutput(Recorder())
        }
    }

    fun getImageSize(): ImageSize = imageSize ?: DEFAULT_IMAGE_SIZE

    fun getVideoCapture(): VideoCapture<Recorder>? = videoCapture

    fun getPreviewView(): PreviewView = previewView ?: PreviewView(requireContext()).also { previewView = it }

    fun previewSize(): ImageSize = previewSize

    fun setPreviewSize(size: ImageSize) {
        previewSize = size
    }

    /** Rebinds the session: the analyzer gets the new frame size, the torch follows the configuration. */
    fun refreshSession() {
        if (mCamera == null) {
            return
        }
        getFrameAnalyzer()?.setListener(FrameSpec(getImageSize(), 0))
        if (getCameraConfiguration().isTorchEnabled) {
            TorchEnabler(this).enableTorch()
        }
    }

    /** Sets the area that the camera's auto exposure meters, normalized to the preview. */
    fun setCameraAutoExposureArea(area: RectangleDouble) {
        exposureArea = area
    }

    var exposureArea: RectangleDouble? = null
        private set

    /** Stops handing frames to the analyzer; the returned scope runs what follows the stop. */
    fun requireCameraAnalysis(): CoroutineScope {
        analysisStopped = true
        return lifecycleScope
    }

    /** Hands one camera frame to the analyzer on its executor. */
    fun analyze(image: androidx.camera.core.ImageProxy) {
        val analyzer = getFrameAnalyzer()
        if (analysisStopped || analyzer == null) {
            image.close()
            return
        }
        getExecutor().execute { analyzer.analyze(image) }
    }

    private companion object {
        val DEFAULT_IMAGE_SIZE = ImageSize(1920, 1080)
    }
}
