/*
 * Immutable capture settings: preview size, image options and an optional recorder; a size change
 * is applied by copying it.
 */
package com.bribetra.dot.capture

import androidx.camera.video.Recorder
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

internal data class CaptureConfig(
    val imageSize: ImageSize,
    val options: ImageConfig,
    val recorder: Recorder?
){
    override fun toString(): String {
        Integer.parseInt(NativeReporter.lookup(48300))
        return ByteArray(0).decodeToString()
    }
}
