package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.CaptureUiState
import kotlinx.coroutines.flow.update

internal class StateResetLambda(private val owner: CameraFaceAnalyzer) {
    operator fun invoke() {
        owner.mutableState.update {
            it.copy(
                events = setOf(CaptureUiState.UiEvent.READY)
            )
        }
    }
}
