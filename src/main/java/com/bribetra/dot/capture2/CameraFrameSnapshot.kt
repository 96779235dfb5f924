/*
 * Bundles one camera frame: its timestamp and BGR image, plus optional tilt angles, Camera2
 * capture result and CameraX image proxy.
 */
package com.bribetra.dot.capture2

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.core.ImageProxy
import com.bribetra.dot.core.geometry.TiltAngles
import com.bribetra.dot.image.BgrRawImage

data class CameraFrameSnapshot(
    val timestamp: Long,
    val image: BgrRawImage,
    val tiltAngles: TiltAngles?,
    val captureResult: TotalCaptureResult?,
    val imageProxy: ImageProxy?,
)
