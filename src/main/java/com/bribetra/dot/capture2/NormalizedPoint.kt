package com.bribetra.dot.capture2

/**
 * Where the eye gaze target stands, normalized to the free space of its container (0 = left/top,
 * 1 = right/bottom): the center or one of the corners.
 */
enum class NormalizedPoint(val x: Float, val y: Float) {
    CENTER(0.5f, 0.5f),
    TOP_LEFT(0f, 0f),
    TOP_RIGHT(1f, 0f),
    BOTTOM_LEFT(0f, 1f),
    BOTTOM_RIGHT(1f, 1f),
}
