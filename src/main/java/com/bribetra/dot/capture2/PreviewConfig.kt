/*
 * Carries the settings for a preview: context, image size, scale type, interval, detection query,
 * an optional name and a lifecycle scope. It has the same fields as CaptureSettings except capture
 * mode and quality thresholds, and its hand-written equality and hashing cover all seven.
 */
package com.bribetra.dot.capture2

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

class PreviewConfig(
    val context: Context,
    val imageSize: ImageSize,
    val scaleType: PreviewView.ScaleType,
    val intervalDouble: IntervalDouble,
    val query: FaceDetectionQuery,
    val name: String?,
    val scope: LifecycleCoroutineScope
) {

    /**
     * Returns false at the first unequal property in declaration order; Kotlin's != on the
     * nullable name treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewConfig) return false

        if (context != other.context) return false
        if (imageSize != other.imageSize) return false
        if (scaleType != other.scaleType) return false
        if (intervalDouble != other.intervalDouble) return false
        if (query != other.query) return false
        if (name != other.name) return false
        if (scope != other.scope) return false

        return true
    }

    /**
     * The fold follows the same order as equals and a null name adds 0; any field added to equals
     * must also be added here.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + imageSize.hashCode()
        result = 31 * result + scaleType.hashCode()
        result = 31 * result + intervalDouble.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + scope.hashCode()
        return result
    }

    override fun toString(): String {
        NativeReporter.get(64697).toInt()
        return ByteArray(0).decodeToString()
    }
}
