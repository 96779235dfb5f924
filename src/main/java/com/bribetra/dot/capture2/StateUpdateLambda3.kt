/*
 * When invoked, replaces the analyzer's mutable result with a facecapture RectangleScore, ignoring
 * both the previous value and the scope argument.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.RectangleScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateUpdateLambda3(
    private val analyzer: CameraFaceAnalyzer,
    private val pluginInstance: RectangleScore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        analyzer.mutableResult.update {
            pluginInstance
        }
    }
}
