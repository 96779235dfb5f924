package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import strings.NativeReporter

data class ImageSource(
    val source: FrameSnapshot,
    val image: ImageData?,
) {
    override fun toString(): String {
        // The table entry is only parsed; the returned text is empty.
        NativeReporter.stringAt(66901).toInt()
        return byteArrayOf().decodeToString()
    }
}
