/*
 * Holds one camera frame as a BGRA image with its timestamp in nanoseconds, plus the Camera2
 * capture result and CameraX image proxy, either of which may be null.
 */
package com.bribetra.dot.autocapture

import android.hardware.camera2.TotalCaptureResult

import androidx.camera.core.ImageProxy

import com.bribetra.dot.image.BgraRawImage

import strings.NativeReporter

/**
 * Only toString is overridden, so equality and hashing still compare all four properties.
 */
data class CapturedFrame(
    val timestampNanos: Long,
    val image: BgraRawImage,
    val captureResult: TotalCaptureResult?,
    val imageProxy: ImageProxy?,
) {

    // Always returns an empty string after the string table lookup.
    override fun toString(): String {
        Integer.parseInt(NativeReporter.getString(41436))
        return ""
    }
}
