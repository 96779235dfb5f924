package com.bribetra.dot.capture2

/**
 * Events of the eye gaze liveness state that its screen handles once and then hands back to the
 * analyzer (addResult).
 */
enum class TrackingEvent {
    READY,
    STARTED,
    FINISHED,
    FACE_PRESENCE_LOST,
    ALL_CORNERS_USED,
}
