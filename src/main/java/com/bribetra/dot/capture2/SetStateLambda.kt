/*
 * Replaces the analyzer's detection state with the given FaceRegion, retrying compareAndSet until
 * no concurrent write intervenes.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope

class SetStateLambda(private val viewModel: FaceCaptureAnalyzer, private val newState: FaceRegion) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val stateFlow = viewModel.mutableDetection
            val current = stateFlow.value
            // The new value doesn't depend on current, so the last writer wins.
            if (stateFlow.compareAndSet(current, newState)) break
        }
    }
}
