/*
 * Replaces the analyzer's config state with a fresh state whose locked detections hold only READY,
 * so nothing from the previous state carries over.
 */
package com.bribetra.dot.autocapture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ResetStateAction(private val owner: DocumentAutoCaptureAnalyzer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.configState.update {
            DocumentAutoCaptureState(lockedDetections = setOf(CaptureEvent.READY))
        }
    }
}
