package com.bribetra.dot.capture2

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgrRawImage

/** BGR raw frame with timestamp and optional capture metadata. */
data class CapturedFrame(
    val timestamp: Long,
    val image: BgrRawImage,
    val tilt: TiltAngles?,
    val captureResult: TotalCaptureResult?,
    val proxy: ImageProxy?,
)
