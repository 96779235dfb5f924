/*
 * Bundles one camera frame for analysis: its timestamp in nanoseconds, the BGR image, optional
 * tilt angles and capture result, and the ImageProxy it came from. Equality and hashing cover all
 * five properties; the two nullable ones are compared directly and hash as 0 when null.
 */
package com.bribetra.dot.capture2

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgrRawImage
import strings.NativeReporter

class FrameData2(
    val timestampNanos: Long,
    val image: BgrRawImage,
    val tiltAngles: TiltAngles?,
    val captureResult: TotalCaptureResult?,
    val imageProxy: ImageProxy
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameData2) return false

        if (timestampNanos != other.timestampNanos) return false
        if (image != other.image) return false
        if (tiltAngles != other.tiltAngles) return false
        if (captureResult != other.captureResult) return false
        if (imageProxy != other.imageProxy) return false

        return true
    }

    /**
     * A Long's hash mixes its high and low 32-bit halves, so frames that differ only in timestamp
     * still usually hash apart.
     */
    override fun hashCode(): Int {
        var result = timestampNanos.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (tiltAngles?.hashCode() ?: 0)
        result = 31 * result + (captureResult?.hashCode() ?: 0)
        result = 31 * result + imageProxy.hashCode()
        return result
    }

    override fun toString(): String {
        NativeReporter.get(64217).toInt()
        return ByteArray(0).decodeToString()
    }
}
