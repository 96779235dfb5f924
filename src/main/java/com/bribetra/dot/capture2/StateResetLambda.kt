/*
 * Resets the analyzer's UI events to just READY and leaves every other state field unchanged.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.CaptureUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class StateResetLambda(private val owner: CameraFaceAnalyzer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutableState.update {
            // The events set is replaced rather than extended, so any earlier events are dropped.
            it.copy(
                events = setOf(CaptureUiState.UiEvent.READY)
            )
        }
    }
}
