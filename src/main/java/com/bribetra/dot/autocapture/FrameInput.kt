package com.bribetra.dot.autocapture

import com.bribetra.dot.document.autocapture.evaluate.DocumentAutoCaptureFrameParameters
import com.bribetra.dot.image.BgraRawImage

import strings.NativeReporter

/**
 * The frames list is mutable and held by reference. copy() shares it, so changes show in both
 * instances.
 */
data class FrameInput(
        val image: BgraRawImage,
        val parameters: DocumentAutoCaptureFrameParameters,
        val frames: ArrayList<String>
) {

    // Always returns an empty string after the string table lookup.
    override fun toString(): String {
        Integer.parseInt(NativeReporter.getString(39271))
        return ""
    }
}
