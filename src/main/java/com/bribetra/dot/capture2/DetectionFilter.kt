package com.bribetra.dot.capture2

/**
 * The events an auto-capture snapshot carries in faceIds until the screen has handled them
 * (FaceCaptureAnalyzer2.select moves one to the snapshot's hints).
 */
enum class DetectionFilter {
    INITIAL,
    READY,
    CAPTURED
}
