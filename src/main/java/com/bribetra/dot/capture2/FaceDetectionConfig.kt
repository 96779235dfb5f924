/*
 * Bundles the context, face quality rules and detection query, with defaults for the rest, into
 * one face detection setup; as a data class, it compares and copies by every field.
 */
package com.bribetra.dot.capture2

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery
import strings.NativeReporter

data class FaceDetectionConfig(
    val context: Context,
    val faces: List<FaceQualityRule>,
    val interval: IntervalDouble = defaultInterval,
    val count: Int = 2,
    val duration: Int = 1000,
    val region: RectangleDouble?,
    val query: FaceDetectionQuery = FaceDetectionQuery(),
    val label: String? = null,
) {
    override fun toString(): String {
        // The table entry is only parsed; the returned text is empty.
        NativeReporter.stringAt(65343).toInt()
        return byteArrayOf().decodeToString()
    }
    companion object {
        /**
         * JvmField makes this a static field that Java callers can read; it is also the interval
         * used when none is passed, 0.1 to 0.3.
         */
        @JvmField
        val defaultInterval = IntervalDouble(0.1, 0.3)
    }
}
