package com.bribetra.dot.capture2

class SetStateLambda(private val viewModel: FaceCaptureAnalyzer, private val newState: FaceRegion) {
    suspend operator fun invoke() {
        while (true) {
            val stateFlow = viewModel.detectionState
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, newState)) break
        }
    }
}
