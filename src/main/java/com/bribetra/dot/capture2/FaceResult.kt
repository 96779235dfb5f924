package com.bribetra.dot.capture2

import com.bribetra.dot.face.detection.FaceDetector
import strings.NativeReporter

data class FaceResult(
    val face: FaceDetector.Face?,
    val faceWrapper: FaceWrapper?,
    val rank: Int,
    val score: Double?,
    val accepted: Boolean,
) {
    constructor(rank: Int): this(null, null, rank, null, false)
    override fun toString(): String {
        // The table entry is only parsed; the returned text is empty.
        NativeReporter.stringAt(65390).toInt()
        return byteArrayOf().decodeToString()
    }
}
