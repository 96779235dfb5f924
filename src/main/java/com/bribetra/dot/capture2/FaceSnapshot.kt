package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetector

/**
 * The face that one tracked frame gives (none when the track has no face), with the detector's wrapper it
 * was read from.
 */
data class FaceSnapshot(
    @JvmField val face: FaceDetector.Face? = null,
    @JvmField val metadata: FaceWrapper? = null
)
