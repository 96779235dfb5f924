/*
 * Holds one analyzed frame: its image, face attributes, string list and optional marker.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.image.BgrRawImage
import strings.NativeReporter

data class FrameSnapshot(
    val image: BgrRawImage,
    val attributes: FaceSnapshot2,
    val faces: List<String>,
    val detection: Marker2?
) {
    /**
     * Calls the reporter lookup and ignores its result; the text decodes no bytes, so no field
     * appears.
     */
    override fun toString(): String {
        NativeReporter.lookup(69847).toInt()
        return byteArrayOf().decodeToString()
    }
}
