/*
 * Passes a stored DetectionRequest to the owner's featureExtractor and returns its Detection; the
 * scope argument is unused, so processing stays on the caller's dispatcher.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.capture.CaptureProcessor
import com.bribetra.dot.capture.CaptureProcessor.DetectionRequest
import kotlinx.coroutines.CoroutineScope

internal class RequestLambda(
    private val owner: AutoCaptureSession2,
    private val request: DetectionRequest,
) : suspend (CoroutineScope) -> CaptureProcessor.Detection {
    override suspend operator fun invoke(scope: CoroutineScope): CaptureProcessor.Detection {
        return owner.featureExtractor.process(request)
    }
}
