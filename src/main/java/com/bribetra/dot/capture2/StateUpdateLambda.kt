/*
 * Suspend function object that replaces the analyzer's mutable result value with the given score,
 * whatever the previous value was.
 */
package com.bribetra.dot.capture2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateUpdateLambda(
    val stateHolder: FaceCameraAnalyzer,
    val newState: RectangleScore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = stateHolder.mutableResult.update { newState }
}
