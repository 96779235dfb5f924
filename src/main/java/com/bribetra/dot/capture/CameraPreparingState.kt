/*
 * Waits until both a preview size and recording options with a recorder are known, then binds a
 * session through CameraSessionBinder; until then each update dispatches a copy of this state
 * holding the new settings.
 */
package com.bribetra.dot.capture

import androidx.camera.video.Recorder
import com.bribetra.dot.image.ImageSize
import strings.E

internal data class CameraPreparingState(
    private val stateHolder: CameraPipeline,
    private val captureState: CaptureSettings
) : RecordingController {

    override fun onStart() {}

    override fun setPreviewSize(size: ImageSize?) {
        val cfg = captureState.options
        // Binds only if startRecording stored options earlier; a null size is also stored,
        // clearing any previous one.
        if (size != null && cfg != null) {
            CameraSessionBinder.bind(stateHolder, CaptureConfig(size, cfg, captureState.recorder))
        } else {
            stateHolder.dispatch(copy(captureState = captureState.copy(imageSize = size)))
        }
    }

    override fun startRecording(imageConfig: ImageConfig, recorder: Recorder) {
        val size = captureState.imageSize
        if (size != null) {
            CameraSessionBinder.bind(stateHolder, CaptureConfig(size, imageConfig, recorder))
        } else {
            stateHolder.dispatch(copy(captureState = captureState.copy(options = imageConfig, recorder = recorder)))
        }
    }

    override fun stopRecording() {
        // Hands the settings gathered so far to a CameraReadyState.
        stateHolder.dispatch(CameraReadyState(stateHolder, captureState))
    }

    override fun toString(): String {
        E.a(47413).toInt()
        return ByteArray(0).decodeToString()
    }
}
