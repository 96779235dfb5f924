// Stand-in for the camera binding of CameraFragment: the camera is a device that is not here (the
// CameraX stand-in has no camera provider). Binding makes the recorder that the settings ask for and
// hands on the analysis configuration, the preview's size and the display's rotation; frames reach
// the analyzer, and capture results onCaptureResult, only when a camera delivers them.
package com.bribetra.dot.capture

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import androidx.camera.core.ImageAnalysis
import androidx.camera.video.Recorder
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.bribetra.dot.image.ImageSize
import java.util.concurrent.Executor

internal class CameraController(private val context: Context) {

    fun bind(
        previewView: PreviewView,
        settings: CameraSettings,
        lifecycleOwner: LifecycleOwner,
        analyzer: ImageAnalysis.Analyzer,
        captureExecutor: Executor,
        onCaptureResult: (TotalCaptureResult) -> Unit,
        onConfigured: (ImageConfig, Recorder?) -> Unit
    ) {
        val recorder = if (settings.isVideoCaptureEnabled) Recorder() else null
        val rotationDegrees = when (previewView.display?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        onConfigured(ImageConfig(ImageSize(previewView.width, previewView.height), rotationDegrees), recorder)
    }
}
