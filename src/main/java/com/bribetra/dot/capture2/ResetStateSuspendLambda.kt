package com.bribetra.dot.capture2

import kotlinx.coroutines.flow.update

class ResetStateSuspendLambda(private val thiz: FaceCameraAnalyzer) {
    fun reset() {
        // Replaces the state with a fresh one holding only the given event
        thiz.mutableState.update {
            FaceCameraState(
                activeEvents = setOf(LivenessEvent.NONE)
            )
        }
    }
}
