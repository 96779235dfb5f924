/*
 * Holds an optional view of one auto-capture moment: detection, phase, result and sets of filters
 * and hints, all defaulting to null or empty.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import com.bribetra.dot.face.commons.autocapture.Phase

data class AutoCaptureSnapshot(
    val detection: FaceAutoCaptureDetection? = null,
    val phase: Phase? = null,
    val result: FaceAutoCaptureResult? = null,
    val faceIds: Set<DetectionFilter> = emptySet(),
    val hints: Set<*> = emptySet<Any>(),
)
