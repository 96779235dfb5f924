package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.image.BgrRawImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessImageLambda(
    private val repository: AutoCaptureSession,
    private val image: BgrRawImage,
    private val params: ImageData
) {
    suspend operator fun invoke() = withContext(Dispatchers.a()) {
        SmileLivenessCoroutine(
            repository,
            image,
            CaptureProcessor.DetectionRequest(params)
        ).invoke()
    }
}
