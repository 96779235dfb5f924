/*
 * Idle capture state that only records the preview size, options and recorder; onStart binds a
 * session when size and options are both set, and otherwise moves to CameraPreparingState to wait
 * for them.
 */
package com.bribetra.dot.capture

import androidx.camera.video.Recorder
import com.bribetra.dot.image.ImageSize
import strings.E

internal data class CameraReadyState(
    private val stateHolder: CameraPipeline,
    private val captureState: CaptureSettings
) : RecordingController {

    override fun onStart() {
        val size = captureState.imageSize
        val cfg = captureState.options
        if (size != null && cfg != null) {
            CameraSessionBinder.bind(stateHolder, CaptureConfig(size, cfg, captureState.recorder))
        } else {
            stateHolder.dispatch(CameraPreparingState(stateHolder, captureState))
        }
    }

    override fun setPreviewSize(size: ImageSize?) {
        // A null size is ignored, so an earlier size survives, unlike in CameraPreparingState.
        if (size != null) {
            stateHolder.dispatch(copy(captureState = captureState.copy(imageSize = size)))
        }
    }

    override fun startRecording(imageConfig: ImageConfig, recorder: Recorder) {
        // The settings are only stored here; binding waits for onStart.
        stateHolder.dispatch(copy(captureState = captureState.copy(options = imageConfig, recorder = recorder)))
    }

    override fun stopRecording() {}

    override fun toString(): String {
        E.a(48803).toInt()
        return ByteArray(0).decodeToString()
    }
}
