/*
 * Wraps one smile-liveness run as a suspend function. Calling it switches to the Default
 * dispatcher and builds a SmileLivenessCoroutine from the session, the BGR image and a detection
 * request made from the optional image data. It then returns that coroutine's result.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.camera2.ImageData
import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.image.BgrRawImage
import com.bribetra.dot.face.liveness.smile.SmileLivenessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessImageLambda(
    private val repository: AutoCaptureSession,
    private val image: BgrRawImage,
    private val params: ImageData?
) : suspend (CoroutineScope) -> SmileLivenessResult {
    /**
     * withContext suspends the caller until the work on Dispatchers.Default finishes, then hands
     * back its value.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Default) {
        // params may be null and is passed to DetectionRequest unchanged.
        SmileLivenessCoroutine(
            repository,
            image,
            CaptureProcessor.DetectionRequest(params)
        ).invoke()
    }
}
