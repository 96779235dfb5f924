package com.bribetra.dot.capture2

/**
 * Events of the smile liveness state that its screen handles once and then hands back to the
 * analyzer (FaceCameraAnalyzer.addTrackedId).
 */
enum class LivenessEvent {
    READY,
    ANIMATION_START,
    ANIMATION_RESTART,
    FACE_PRESENCE_LOST,
    FINISHED,
}
