package com.bribetra.dot.capture

import androidx.camera.video.Recorder
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

/**
 * Implementation of [RecordingController] that reacts to preview size changes and stop requests.
 *
 * @param pipeline The active [CameraPipeline] for dispatching state updates.
 * @param config Current [CaptureConfig] containing frame and recording settings.
 */
internal data class CaptureCallbackImpl(
    val pipeline: CameraPipeline,
    val config: CaptureConfig
) : RecordingController {

    override fun onStart() {
    }

    /**
     * Switches the pipeline to a controller holding the new preview size
     * when it differs from the current one.
     *
     * @param size The preview size to set, or null if not specified.
     */
    override fun setPreviewSize(size: ImageSize?) {
        // A null size, or one equal to the current size, is ignored, so repeated identical sizes
        // do not rebuild the controller or the session.
        if (size != null && size != config.imageSize) {
            // The config is never mutated. A copy with the new size feeds both the new controller
            // and the new session, so the two always agree on the size.
            val updatedConfig = config.copy(imageSize = size)
            val captureCallback = CaptureCallbackImpl(pipeline, updatedConfig)
            pipeline.dispatch(captureCallback)
            pipeline.dispatch(CaptureSession(updatedConfig))
        }
    }

    /**
     * Always throws, so this controller never starts another recording.
     */
    override fun startRecording(options: ImageConfig, recorder: Recorder?) {
        val base = Integer.parseInt(NativeReporter.lookup(45301))
        throw IllegalStateException(
            byteArrayOf(
                (base + 176).toByte(), (base + 169).toByte(), (base + 160).toByte(), (base + 179).toByte(),
                (base + 171).toByte(), (base + 160).toByte(), (base + 158).toByte(), (base + 175).toByte(),
                (base + 160).toByte(), (base + 159).toByte(), (base + 91).toByte(), (base + 170).toByte(),
                (base + 169).toByte(), (base + 126).toByte(), (base + 156).toByte(), (base + 168).toByte(),
                (base + 160).toByte(), (base + 173).toByte(), (base + 156).toByte(), (base + 142).toByte(),
                (base + 175).toByte(), (base + 156).toByte(), (base + 173).toByte(), (base + 175).toByte(),
                (base + 160).toByte(), (base + 159).toByte(), (base + 91).toByte(), (base + 164).toByte(),
                (base + 169).toByte(), (base + 91).toByte(), (base + 141).toByte(), (base + 144).toByte(),
                (base + 137).toByte(), (base + 137).toByte(), (base + 132).toByte(), (base + 137).toByte(),
                (base + 130).toByte(), (base + 91).toByte(), (base + 142).toByte(), (base + 175).toByte(),
                (base + 156).toByte(), (base + 175).toByte(), (base + 160).toByte()
            ).decodeToString()
        )
    }

    /**
     * Clears the tracker's active flag and returns the pipeline to the ready state.
     */
    override fun stopRecording() {
        // Cleared before either dispatch, so the tracker is already inactive when the ready state
        // is dispatched.
        pipeline.tracker.enabled = false
        // The ready state keeps this controller's image size, options and recorder.
        pipeline.dispatch(CameraReadyState(pipeline, CaptureSettings(config)))
        pipeline.dispatch(ObjectHolder.INSTANCE)
    }

    override fun toString(): String {
        Integer.parseInt(NativeReporter.lookup(45304))
        return ByteArray(0).decodeToString()
    }
}
