/*
 * Publishes a capture candidate into the analyzer's selection state through a compare-and-set
 * retry loop. Each attempt wraps the candidate in a FaceAutoCaptureDetection with a null long
 * value. It then builds a new CaptureState from that detection, the result and the filter items.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.config.NullableLongValue
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection
import com.bribetra.dot.face.simplecapture.FaceSimpleCaptureResult
import kotlinx.coroutines.CoroutineScope

class PublishCaptureLambda(
    private val analyzer: FaceCaptureAnalyzer,
    private val candidate: FrameSnapshot,
    private val result: FaceSimpleCaptureResult?,
    private val selected: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop repeats when another writer changed the state between the read and
        // compareAndSet, so a concurrent update is never lost silently.
        while (true) {
            val stateFlow = analyzer.mutableSelection
            val current = stateFlow.value
            val newDetection = FaceAutoCaptureDetection(candidate, NullableLongValue(null))
            // Items come from selectionFlow, not from the state being replaced. Items {X} become
            // {X, CAPTURED} when selected is true and stay {X} otherwise.
            val needSelection = analyzer.selectionFlow.value.items +
                (if (selected) setOf(DetectionFilter.CAPTURED) else emptySet<DetectionFilter>())
            if (stateFlow.compareAndSet(current, CaptureState(newDetection, result, needSelection))) break
        }
    }
}
