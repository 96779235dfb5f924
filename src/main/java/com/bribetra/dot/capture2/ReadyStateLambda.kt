package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ReadyStateLambda(
    private val owner: FaceCaptureAnalyzer
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A fresh state whose only event is READY: the screen replays its pending start and capture requests
        owner.mutableSelection.update { CaptureState(items = setOf(DetectionFilter.READY)) }
    }
}
