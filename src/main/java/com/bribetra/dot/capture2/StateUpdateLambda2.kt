/*
 * Sets the analyzer's shared state to the given rectangle, which may be null, via a
 * compare-and-set loop.
 */
package com.bribetra.dot.capture2

import com.bribetra.dot.facecapture.ScaledRectangle
import kotlinx.coroutines.CoroutineScope

internal class StateUpdateLambda2(
    val holder: FaceCaptureAnalyzer2,
    val newState: ScaledRectangle?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val p = holder.mutableState
        // Retry until the compare-and-set succeeds against the latest value.
        while (true) {
            val oldValue = p.value
            // Succeeds once no other writer changes the value between the read and the swap.
            if (p.compareAndSet(oldValue, newState)) {
                break
            }
        }
    }
}
