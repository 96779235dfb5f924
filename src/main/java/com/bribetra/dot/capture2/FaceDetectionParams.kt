/*
 * Groups face-detection inputs into one immutable value; items is typed List<*>, so consumers must
 * check element types themselves.
 */
package com.bribetra.dot.capture2

import android.content.Context
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery

internal data class FaceDetectionParams(
    val context: Context,
    val interval: IntervalDouble,
    val items: List<*>,
    val count: Int,
    val query: FaceDetectionQuery,
    val tag: String?
)
