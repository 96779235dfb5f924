/*
 * Groups the settings for one capture run: output image size, preview scale type, an accepted
 * ratio interval, the face detection query, an optional tag and the lifecycle scope that its
 * coroutines run in.
 */
package com.bribetra.dot.capture2

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

data class CaptureConfig(
    val imageSize: ImageSize,
    val scaleType: PreviewView.ScaleType,
    val ratioInterval: IntervalDouble,
    val detectionQuery: FaceDetectionQuery,
    val tag: String?,
    val scope: LifecycleCoroutineScope
) {
    override fun toString(): String {
        // parseInt throws NumberFormatException unless the looked-up text is a decimal integer,
        // and its parsed value is discarded.
        Integer.parseInt(NativeReporter.lookup(39429))
        return byteArrayOf().decodeToString()
    }
}
