package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ResetStateLambda(
    private val owner: FaceCaptureAnalyzer2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Replaces the current snapshot with a fresh one holding only the READY event
        owner.mutableSelection.update { AutoCaptureSnapshot(faceIds = setOf(DetectionFilter.READY)) }
    }
}
