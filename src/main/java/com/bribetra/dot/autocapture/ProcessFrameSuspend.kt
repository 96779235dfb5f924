package com.bribetra.dot.autocapture

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.image.BgraRawImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DocumentAutoCaptureProcessor.processFrameSuspend(image: BgraRawImage, frame: ImageData): Any? {
    val request = CaptureProcessor.DetectionRequest(frame)
    // Analysis runs on the dispatcher from Dispatchers.a(), and the result comes back in the
    // caller's context.
    return withContext(Dispatchers.a()) {
        val result = analyze(image, request)

        result
    }
}
