package com.bribetra.dot.capture2

/**
 * The events a face capture state carries (AutoCaptureSnapshot.faceIds, CaptureState.items) until the
 * screen has handled them (FaceCaptureAnalyzer2.select moves one to the snapshot's hints,
 * FaceCaptureAnalyzer.addSelection drops it).
 */
enum class DetectionFilter {
    READY,
    CAPTURED
}
