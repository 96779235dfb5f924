/*
 * Holds one face detection together with its phase and, when present, the captured frame.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.commons.autocapture.Phase

data class AutoCaptureSnapshot2(
    val detection: FaceAutoCaptureDetection,
    val phase: Phase,
    val frame: CapturedFrame2?,
)
