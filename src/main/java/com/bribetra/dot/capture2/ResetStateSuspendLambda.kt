package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResetStateSuspendLambda(private val thiz: FaceCameraAnalyzer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the state with a fresh one holding only the given event
        thiz.mutableState.update {
            FaceCaptureState(
                activeHints = setOf(LivenessEvent.READY)
            )
        }
    }
}
