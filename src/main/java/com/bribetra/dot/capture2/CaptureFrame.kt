/*
 * Holds a frame snapshot together with an optional CameraX ImageProxy as one immutable data value.
 */
package com.bribetra.dot.capture2

import androidx.camera.core.ImageProxy
import strings.NativeReporter

internal data class CaptureFrame(
    val session: FrameSnapshot,
    val imageProxy: ImageProxy?
) {

    override fun toString(): String {
        NativeReporter.lookup(66782).toInt()
        return ByteArray(0).decodeToString()
    }
}
