/*
 * Applies one capture step to the analyzer's shared mutable state and is used as a function value
 * invoked with a coroutine scope. Capture hints and events are mapped to liveness events and added
 * to the existing active hints before the new state is published.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope

internal class StateUpdateCoroutine(
    private val model: FaceCameraAnalyzer,
    private val input: AutoCaptureState,
    private val update: SelectionState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Atomic update loop: read current state, compute next state, then CAS
        // to publish it. Retry until no concurrent writer changed the state
        // between read and write.
        while (true) {
            val currentState = model.mutableState.value
            // A non-null liveness result adds FINISHED to the hint set; otherwise nothing is
            // added.
            val appliedSessionResult = if (input.liveness != null) {
                setOf(LivenessEvent.FINISHED)
            } else {
                emptySet()
            }
            val progress = update.orderedItems.map { key ->
                when (key) {
                    CaptureHint.FACE_PRESENCE_LOST -> LivenessEvent.FACE_PRESENCE_LOST
                }
            }
            // copy receives these arguments by position, so they must stay in the order of the
            // state class's constructor parameters.
            val nextState = currentState.copy(
                input.detection,
                input.state,
                input.liveness,
                model.state.value.activeHints + input.faceIds.map {
                    when (it) {
                        CaptureEvent.CANDIDATE_SELECTION_STARTED -> LivenessEvent.ANIMATION_START
                        CaptureEvent.VALIDATOR_DETECTED -> LivenessEvent.ANIMATION_RESTART
                    }
                } + appliedSessionResult + progress,
                update.items
            )
            val success = model.mutableState.compareAndSet(currentState, nextState)
            if (success) return
        }
    }
}
