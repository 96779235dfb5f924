package com.bribetra.dot.capture2

import kotlinx.coroutines.flow.update

private class ClearStateLambda(
    private val state: FaceCaptureAnalyzer
) {
    suspend operator fun invoke() {
        state.mutableSelection.update { CaptureState(items = setOf(DetectionFilter.READY)) }
    }
}
