/*
 * Publishes one auto-capture outcome into the analyzer's shared selection state: detection and
 * phase come from the snapshot, a captured frame becomes a FaceAutoCaptureResult, and CAPTURED
 * joins the face IDs when a frame exists.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import kotlinx.coroutines.CoroutineScope

internal class ResultPublishLambda(
    val store: FaceCaptureAnalyzer2,
    val result: CapturedFrame2?,
    val detection: AutoCaptureSnapshot2
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val selection = store.mutableSelection
        // Retry until the compare-and-set succeeds against the latest value.
        while (true) {
            val oldValue = selection.value
            val nextValue = oldValue.copy(
                detection = detection.detection,
                phase = detection.phase,
                result = result?.run {
                    FaceAutoCaptureResult(
                        image,
                        face,
                        templateBytes
                    )
                },
                faceIds = store.selection.value.faceIds + if (result != null) setOf(DetectionFilter.CAPTURED) else emptySet()
            )
            if (selection.compareAndSet(oldValue, nextValue)) {
                return
            }
        }
    }
}
