/*
 * Folds an eye-gaze capture request into the engine's state in one atomic update, deriving the
 * tracking hints and the point to display.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LivenessStateUpdater(
    private val engine: FaceAnalyzer,
    private val request: EyeGazeCaptureState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun this lambda when another writer races it, so the lambda only computes a
        // copy.
        engine.mutableState.update { current ->
            val flags = buildSet {
                if (request.gazeResult != null) add(TrackingEvent.FINISHED)
                // In eye-gaze mode with no result and no corner, a positive frame index flags lost
                // face presence, while an index of zero instead flags that all corners are used.
                if (request.status == CaptureMode2.EYE_GAZE &&
                    request.gazeResult == null && request.corner == null && request.frameIndex > 0
                ) add(TrackingEvent.FACE_PRESENCE_LOST)
                if (request.status == CaptureMode2.EYE_GAZE &&
                    request.gazeResult == null && request.corner == null && request.frameIndex == 0
                ) add(TrackingEvent.ALL_CORNERS_USED)
            }
            // Only show a corner when there's no final result
            val displayCorner = if (request.gazeResult != null) null else request.corner?.let { NormalizedPoint.valueOf(it.name) } ?: NormalizedPoint.CENTER
            // With no result and no corner, the display falls back to CENTER; the new hints are
            // added to the existing set rather than replacing it.
            current.copy(
                detection = request.detection,
                state = displayCorner,
                eyeGazeResult = request.gazeResult,
                hints = engine.state.value.hints + flags
            )
        }
    }
}
