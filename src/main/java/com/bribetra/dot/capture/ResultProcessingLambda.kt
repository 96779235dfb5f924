package com.bribetra.dot.capture

import kotlinx.coroutines.CoroutineScope

/**
 * Answers a detection request from the controller's frame statistics, on the controller's thread.
 */
internal class ResultProcessingLambda(
    private val owner: CoroutineCameraController,
    private val request: CaptureProcessor.DetectionRequest,
) : suspend (CoroutineScope) -> CaptureProcessor.Detection {
    override suspend fun invoke(scope: CoroutineScope): CaptureProcessor.Detection = owner.session.process(request)
}
