package com.bribetra.dot.facecapture

/**
 * Stage of a face capture pipeline's frame: the plain auto-capture step, then the stages before
 * and during candidate selection.
 */
enum class CapturePhaseKind {
    AUTO_CAPTURE,
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION,
}
