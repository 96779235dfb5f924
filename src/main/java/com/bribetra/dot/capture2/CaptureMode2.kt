package com.bribetra.dot.capture2

/** Mode of an eye gaze capture frame: the eye gaze step, which shows the corners. */
enum class CaptureMode2 {
    EYE_GAZE,
}
