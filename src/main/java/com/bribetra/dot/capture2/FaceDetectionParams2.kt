/*
 * Bundles a context, interval, query, optional rectangle and optional label; unlike
 * FaceDetectionSettings, the rectangle may be null and no ScoreConfig is held.
 */
package com.bribetra.dot.capture2

import android.content.Context
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery

internal data class FaceDetectionParams2(
    val context : Context,
    val interval: IntervalDouble,
    val rectangle: RectangleDouble?,
    val query: FaceDetectionQuery,
    val label: String?,
)
