package com.bribetra.dot.face.liveness.eyegaze

/**
 * A corner of the screen that the eye gaze liveness asks the user to look at, by its normalized
 * position (0 = left/top, 1 = right/bottom).
 */
enum class Corner(val x: Float, val y: Float) {
    TOP_LEFT(0f, 0f),
    TOP_RIGHT(1f, 0f),
    BOTTOM_LEFT(0f, 1f),
    BOTTOM_RIGHT(1f, 1f),
}
