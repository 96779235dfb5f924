package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.CaptureUiState
import kotlinx.coroutines.flow.update

class ResetFlowAction(
    private val viewModel: CameraFaceAnalyzer
) {

    operator fun invoke() {
        viewModel.mutableState.update {
            // Builds a fresh state instead of copying, so every other field takes its default.
            CaptureUiState(
                events = setOf(CaptureUiState.UiEvent.ANIMATION_RESET),
            )
        }
    }
}
