package com.bribetra.dot.capture2

import com.bribetra.dot.config.NullableLongValue
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.simplecapture.FaceSimpleCaptureResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CaptureStateLambda(
    private val owner: FaceCaptureAnalyzer,
    private val frame: FrameSnapshot,
    private val result: FaceSimpleCaptureResult?,
    private val captured: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The frame's detection and result replace the previous ones; CAPTURED joins the pending events
        owner.mutableSelection.update {
            it.copy(
                autoCapture = FaceAutoCaptureDetection(frame, NullableLongValue(null)),
                captureResult = result,
                items = if (captured) it.items + DetectionFilter.CAPTURED else it.items
            )
        }
    }
}
