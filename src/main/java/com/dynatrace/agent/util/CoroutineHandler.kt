/*
 * Launches a block in the given scope after a delay and returns the Job so callers can cancel it.
 * If the job is cancelled during the wait, the block is skipped, and a cancellation thrown inside
 * the block is swallowed.
 */
package com.dynatrace.agent.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal open class CoroutineHandler(private val scope: CoroutineScope) {
    fun launchWithDelay(delayInMs: Long, block: () -> Unit): Job = scope.launch {
        if (!isActive) return@launch
        try {
            delay(delayInMs)
        } catch (e: CancellationException) {
            return@launch
        }
        try {
            block()
        } catch (_: CancellationException) {
            // cancellation inside block is ignored
        }
    }
}
