/*
 * Pairs a required face detection and capture phase with an optional smile-liveness result and a
 * set of capture events.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult

data class AutoCaptureState(
    val detection: FaceAutoCaptureDetection,
    val state: AutoCapturePhase,
    val liveness: SmileLivenessResult?,
    val faceIds: Set<CaptureEvent>
)
