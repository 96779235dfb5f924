package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult

/**
 * Provides detection results, auto-capture phase, and smile liveness result
 * all in a single state object.
 *
 * @property detection face detection result
 * @property phase current auto-capture phase
 * @property smileResult smile liveness result
 * @property activeHints currently active hints
 * @property pendingHints pending hints
 * @property done whether the phase is one of the finished phases
 */
data class FaceCaptureState(
    val detection: FaceAutoCaptureDetection? = null,
    val phase: AutoCapturePhase? = null,
    val smileResult: SmileLivenessResult? = null,
    val activeHints: Set<LivenessEvent> = emptySet(),
    val pendingHints: Set<String> = emptySet()
) {
    val done: Boolean get() = this.phase == AutoCapturePhase.CAPTURED || this.phase == AutoCapturePhase.COMPLETED
}
