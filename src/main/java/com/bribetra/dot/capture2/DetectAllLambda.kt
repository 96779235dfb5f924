package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope

internal class DetectAllLambda(
    private val owner: EyeGazeCaptureStep
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return owner.timer.process(owner.state.lastFrame.image)
    }
}
