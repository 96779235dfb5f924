package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessResult

/**
 * Every field but hints may be null.
 */
data class AutoCaptureResult(
    val detection: FaceAutoCaptureDetection?,
    val state: NormalizedPoint?,
    val eyeGazeResult: EyeGazeLivenessResult?,
    val hints: Set<TrackingEvent>,
)
