package com.bribetra.dot.capture2

import com.bribetra.dot.face.liveness.eyegaze.Corner
import com.bribetra.dot.image.BgrRawImage
import strings.NativeReporter

data class CornerImage(
    val corner: Corner,
    val image: BgrRawImage,
) {
    override fun toString(): String {
        // The table entry is only parsed; the returned text is empty.
        NativeReporter.stringAt(66920).toInt()
        return byteArrayOf().decodeToString()
    }
}
