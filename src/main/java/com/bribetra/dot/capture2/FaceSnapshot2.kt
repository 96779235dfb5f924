/*
 * Records an image size with its detected face and tilt angles; both are nullable, and @JvmField
 * exposes them to Java as plain fields.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.face.detection.FaceDetector
import com.bribetra.dot.image.ImageSize
import strings.NativeReporter

data class FaceSnapshot2(
    val imageSize: ImageSize,
    @JvmField val face: FaceDetector.Face?,
    @JvmField val tiltAngles: TiltAngles?
) {

    override fun toString(): String {
        NativeReporter.lookup(68103).toInt()
        return ByteArray(0).decodeToString()
    }
}
