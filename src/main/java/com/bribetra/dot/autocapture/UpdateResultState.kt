/*
 * Writes one frame's processing outcome into the analyzer's config state. Detection and phase come
 * from the processing result, the capture result is stored as given, and rejected detections are
 * replaced by the given flags.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureController
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class UpdateResultState(
    private val owner: DocumentAutoCaptureAnalyzer,
    private val result: DocumentAutoCaptureResult?,
    private val processingResult: DocumentAutoCaptureController.ProcessingResult,
    private val flags: Set<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.configState.update {
            // A present result adds its capture event to the locked set
            val locked = if (result != null) setOf(CaptureEvent.CAPTURED) else emptySet()

            it.copy(
                detection = processingResult.detection,
                phase = processingResult.phase,
                result = result,
                lockedDetections = owner.configStateFlow.value.lockedDetections + locked,
                rejectedDetections = flags
            )
        }
    }
}
