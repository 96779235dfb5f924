package com.bribetra.dot.capture2

import kotlinx.coroutines.flow.update

internal class LivenessStateUpdater(
    private val engine: FaceAnalyzer,
    private val request: EyeGazeCaptureState
) {
    fun update() {
        engine.mutableState.update { current ->
            val flags = buildSet {
                if (request.gazeResult != null) add(TrackingEvent.RESULT_AVAILABLE)
                if (request.status == CaptureMode2.RUNNING &&
                    request.gazeResult == null && request.corner == null && request.frameIndex > 0
                ) add(TrackingEvent.NO_CORNER_ONGOING)
                if (request.status == CaptureMode2.RUNNING &&
                    request.gazeResult == null && request.corner == null && request.frameIndex == 0
                ) add(TrackingEvent.NO_CORNER_INITIAL)
            }
            // Only show a corner when there's no final result
            val displayCorner = if (request.gazeResult != null) null else request.corner?.let { CornerState.valueOf(it.name) } ?: CornerState.NONE
            current.copy(
                detection = request.detection,
                corner = displayCorner,
                gazeResult = request.gazeResult,
                hints = engine.baseState.value.hints + flags
            )
        }
    }
}
