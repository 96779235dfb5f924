/*
 * Immutable value for one step of eye-gaze capture, in which detection, corner and gaze result may
 * be absent; copy() derives later snapshots.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.liveness.eyegaze.Corner
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessResult

internal data class EyeGazeCaptureState(
    val detection: FaceAutoCaptureDetection?,
    val status: CaptureMode2,
    val corner: Corner?,
    val frameIndex: Int,
    val gazeResult: EyeGazeLivenessResult?,
)
