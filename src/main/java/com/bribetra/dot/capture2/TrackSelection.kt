/*
 * Pairs an optional detected face with an optional wrapper, both null by default.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetector
import strings.NativeReporter

data class TrackSelection(
    val face: FaceDetector.Face? = null,
    val wrapper: FaceWrapper? = null,
) {
    override fun toString(): String {
        Integer.parseInt(NativeReporter.get(65915))
        return byteArrayOf().decodeToString()
    }
}
