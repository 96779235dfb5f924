package com.bribetra.dot.capture2

/**
 * What a smile liveness step reports for one frame: the neutral face's candidate selection has
 * started, or the step's validator was seen for the first time.
 */
enum class CaptureEvent {
    CANDIDATE_SELECTION_STARTED,
    VALIDATOR_DETECTED,
}
