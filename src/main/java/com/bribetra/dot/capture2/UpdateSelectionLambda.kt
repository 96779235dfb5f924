/*
 * Adds TrackingEvent.READY to the owner's state hints through a compare-and-set retry loop. copy
 * keeps every other field of the current state.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope

class UpdateSelectionLambda(private val owner: FaceAnalyzer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val stateFlow = owner.mutableState
            val current = stateFlow.value
            // Hints are read from owner.state rather than current, and adding READY when it is
            // already present leaves the set unchanged.
            val updated = current.copy(hints = owner.state.value.hints + setOf(TrackingEvent.READY))
            if (stateFlow.compareAndSet(current, updated)) break
        }
    }
}
