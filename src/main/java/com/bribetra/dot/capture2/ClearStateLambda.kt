/*
 * A coroutine block that resets the analyzer's selection state to a new state whose items are just
 * READY.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class ClearStateLambda(
    private val state: FaceCaptureAnalyzer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The update discards the previous state, whatever it held.
        state.mutableSelection.update { CaptureState(items = setOf(DetectionFilter.READY)) }
    }
}
