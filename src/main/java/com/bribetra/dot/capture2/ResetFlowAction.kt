/*
 * A suspend function that replaces the analyzer's whole state with a fresh one carrying only the
 * animation-reset event.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.CaptureUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ResetFlowAction(
    private val viewModel: CameraFaceAnalyzer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update {
            // Fields not passed here take their constructor defaults, so the earlier state is
            // dropped.
            CaptureUiState(
                events = setOf(CaptureUiState.UiEvent.ANIMATION_RESET),
            )
        }
    }
}
