package com.bribetra.dot.facecapture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles

/**
 * A frame pipeline: takes each camera frame and answers the frame's detection, phase and, once
 * one exists, the result.
 */
interface ProcessingSession<IMAGE, DETECTION, RESULT> : AutoCloseable {

    fun process(request: CaptureRequest2<IMAGE>): AutoCaptureOutput<DETECTION, RESULT>

    fun close2()

    /** One camera frame with the device tilt and capture result taken with it. */
    class CaptureRequest2<IMAGE>(
        val timestamp: Long,
        val image: IMAGE,
        val tilt: TiltAngles?,
        val captureResult: TotalCaptureResult?,
        val imageProxy: ImageProxy?,
    )

    /** What a frame gave: its detection and phase, the result and the faces selected so far. */
    class AutoCaptureOutput<DETECTION, RESULT> @JvmOverloads constructor(
        val detection: DETECTION,
        val phase: CapturePhaseKind,
        val result: RESULT? = null,
        val selectedFaces: Set<SelectedFaceKind> = emptySet(),
    ) {
        enum class SelectedFaceKind {
            CANDIDATE,
            LIVENESS,
        }
    }
}
