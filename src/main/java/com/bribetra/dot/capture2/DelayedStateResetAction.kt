/*
 * A suspend function that waits two seconds, then clears the eye-centering flag in the analyzer's
 * state.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.CaptureUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedStateResetAction(
    private val viewModel: CameraFaceAnalyzer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)

        // Copying the current value keeps every other field of the state unchanged.
        viewModel.mutableState.value = viewModel.state.value.copy(
            isEyeCentering = false
        )
    }
}
