package com.bribetra.dot.capture2

internal class StateUpdateCoroutine(
    private val model: FaceCameraAnalyzer,
    private val input: AutoCaptureState,
    private val update: SelectionState
) {
    fun run() {
        // Atomic update loop: read current state, compute next state, then CAS
        // to publish it. Retry until no concurrent writer changed the state
        // between read and write.
        while (true) {
            val currentState = model.mutableState.value
            val appliedSessionResult = if (input.liveness != null) {
                setOf(LivenessEvent.RESULT_READY)
            } else {
                emptySet()
            }
            val progress = update.orderedItems.map { key ->
                when (key) {
                    ModuleKeys.ACTIVE -> LivenessEvent.MODULE_ACTIVE
                }
            }
            val nextState = currentState.copy(
                input.detection,
                input.state,
                input.liveness,
                (model.state.value as FaceCaptureState).faces + input.faceIds.map {
                    when (it) {
                        FaceType.NEUTRAL -> LivenessEvent.NEUTRAL_CAPTURED
                        FaceType.SMILE -> LivenessEvent.SMILE_CAPTURED
                    }
                } + appliedSessionResult + progress,
                update.selection
            )
            val success = model.mutableState.compareAndSet(currentState, nextState)
            if (success) return
        }
    }
}
