package com.bribetra.dot.capture

import android.hardware.camera2.TotalCaptureResult
import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.core.geometry.RectangleDouble

/**
 * Collects what the camera hands over frame by frame and answers it as one [Detection] per request.
 */
interface CaptureProcessor {

    fun accept(captureFrame: CaptureFrame)

    fun process(detectionRequest: DetectionRequest): Detection

    class CaptureFrame(
        val bytes: ByteArray,
        val result: TotalCaptureResult?,
        val isFinished: Boolean,
        val createdAt: Long,
    )

    class DetectionRequest(val payload: ImageData?)

    class Detection(
        val label: String?,
        val tagList: List<String>,
        val sourceLabel: String?,
        val details: FrameSpec?,
        val region: RectangleDouble?,
        val featureList: List<TimestampedBytes>,
        val indexMap: Map<String, List<Int>>,
        val templateBytes: ByteArray,
        val sourceImage: ImageData?,
    )
}
