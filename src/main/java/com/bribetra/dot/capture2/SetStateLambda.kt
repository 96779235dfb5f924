package com.bribetra.dot.capture2

class SetStateLambda(private val viewModel: FaceCaptureAnalyzer, private val newState: FaceRegion) {
    suspend operator fun invoke() {
        while (true) {
            val stateFlow = viewModel.mutableDetection
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, DetectionRegion(newState.face))) break
        }
    }
}
