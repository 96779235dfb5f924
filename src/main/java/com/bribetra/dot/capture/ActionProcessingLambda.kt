package com.bribetra.dot.capture

import kotlinx.coroutines.CoroutineScope

/**
 * Hands one camera frame to the controller's frame statistics, on the controller's thread.
 */
internal class ActionProcessingLambda(
    private val owner: CoroutineCameraController,
    private val frame: CaptureProcessor.CaptureFrame,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.session.accept(frame)
    }
}
