/*
 * Carries a camera preview's display settings, namely its image size and PreviewView scale type,
 * together with its face detection settings and a lifecycle coroutine scope. No field has a
 * default, so every value must be passed when it is built.
 */
package com.bribetra.dot.capture2

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import com.bribetra.dot.core.validation.IntervalDouble
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

data class PreviewSettings(
    val context: Context,
    val imageSize: ImageSize,
    val scaleType: PreviewView.ScaleType,
    val interval: IntervalDouble,
    val scoreConfig: ScoreConfig,
    val query: FaceDetectionQuery,
    val label: String?,
    val lifecycleScope: LifecycleCoroutineScope,
) {
    override fun toString(): String {
        // The table entry is only parsed; the returned text is empty.
        NativeReporter.stringAt(65958).toInt()
        return byteArrayOf().decodeToString()
    }
}
