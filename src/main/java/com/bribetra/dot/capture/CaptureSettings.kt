/*
 * Nullable counterpart of CaptureConfig where every field defaults to null; the ready state
 * receives one built from the current config.
 */
package com.bribetra.dot.capture

import androidx.camera.video.Recorder
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

internal data class CaptureSettings(
    val imageSize: ImageSize? = null,
    val options: ImageConfig? = null,
    val recorder: Recorder? = null
){
    /**
     * Copies all three fields unchanged.
     */
    constructor(config: CaptureConfig) : this(config.imageSize, config.options, config.recorder)

    override fun toString(): String {
        Integer.parseInt(NativeReporter.lookup(48326))
        return ByteArray(0).decodeToString()
    }
}
