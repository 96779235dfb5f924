/*
 * Immutable snapshot of an optional auto-capture detection, an optional capture result and a set
 * of detection filters, each empty by default.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.simplecapture.FaceSimpleCaptureResult

data class CaptureState(
    val autoCapture: FaceAutoCaptureDetection? = null,
    val captureResult: FaceSimpleCaptureResult? = null,
    val items: Set<DetectionFilter> = emptySet(),
)
