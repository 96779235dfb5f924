package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.ImageData

import strings.NativeReporter

/**
 * metadata may be null. Equality and hashCode include both frame and metadata.
 */
internal data class FramePair(val frame: FrameInput, val metadata: ImageData?) {

    // Always returns an empty string after the string table lookup.
    override fun toString(): String {
        Integer.parseInt(NativeReporter.getString(58026))
        return ""
    }
}
