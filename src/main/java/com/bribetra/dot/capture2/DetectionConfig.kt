/*
 * An immutable bundle of parameters for a face detection run, from Android context and lifecycle
 * scope to the query and limits.
 */
package com.bribetra.dot.capture2

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery

public data class DetectionConfig(
    public val context: Context,
    public val interval: IntervalDouble,
    public val inputs: List<*>,
    public val maxFaces: Int,
    public val query: FaceDetectionQuery,
    public val tag: String?,
    public val scope: LifecycleCoroutineScope
)
