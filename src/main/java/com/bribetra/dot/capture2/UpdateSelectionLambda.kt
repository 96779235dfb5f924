package com.bribetra.dot.capture2

class UpdateSelectionLambda(private val owner: FaceAnalyzer) {
    suspend operator fun invoke() {
        while (true) {
            val stateFlow = owner.mutableState
            val current = stateFlow.value
            val updated = current.copy(hints = owner.state.value.hints + setOf(TrackingEvent.SELECTION_UPDATED))
            if (stateFlow.compareAndSet(current, updated)) break
        }
    }
}
