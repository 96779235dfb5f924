package com.bribetra.dot.capture2

/**
 * Stage of the smile liveness capture: before and during the neutral face's candidate selection,
 * then captured and completed.
 */
enum class AutoCapturePhase {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION,
    CAPTURED,
    COMPLETED,
}
