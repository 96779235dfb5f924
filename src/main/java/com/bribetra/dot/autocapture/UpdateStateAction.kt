/*
 * Publishes the given document rectangles as the analyzer's result state, replacing whatever value
 * it held before.
 */
package com.bribetra.dot.autocapture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class UpdateStateAction(private val owner: DocumentAutoCaptureAnalyzer, private val state: DocumentRectangles) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.resultState.update { state }
    }
}
