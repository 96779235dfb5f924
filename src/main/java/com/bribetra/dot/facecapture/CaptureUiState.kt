package com.bribetra.dot.facecapture

/**
 * What a capture screen shows: the last frame's detection and phase, the result once it exists,
 * whether the user is asked to center the eye, and the events the screen has not handled yet.
 */
data class CaptureUiState<DETECTION, RESULT> @JvmOverloads constructor(
    val detection: DETECTION? = null,
    val phase: CapturePhaseKind? = null,
    val isEyeCentering: Boolean = false,
    val result: RESULT? = null,
    val events: Set<UiEvent> = emptySet(),
) {
    val isCandidateSelected: Boolean
        get() = phase == CapturePhaseKind.CANDIDATE_SELECTION

    enum class UiEvent {
        READY,
        ANIMATION_RESET,
        ANIMATION_START,
        INSTRUCTION_MOVED,
        FINISHED;

        companion object {
            /** A selected candidate starts the eye animation; the liveness result finishes the flow. */
            fun from(kind: ProcessingSession.AutoCaptureOutput.SelectedFaceKind): UiEvent = when (kind) {
                ProcessingSession.AutoCaptureOutput.SelectedFaceKind.CANDIDATE -> ANIMATION_START
                ProcessingSession.AutoCaptureOutput.SelectedFaceKind.LIVENESS -> FINISHED
            }
        }
    }
}
