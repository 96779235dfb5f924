/*
 * Caps accepted events at maxEvents per sliding window of windowSeconds, storing one timestamp per
 * accepted event. Rejected events are counted, and the first rejection after a report schedules
 * one delayed callback that receives the count.
 */
package com.dynatrace.agent.events

import com.dynatrace.agent.common.time.TimeProvider
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EventThrottler @JvmOverloads constructor(
    private val timeProvider: TimeProvider,
    private val maxEvents: Int,
    private val windowSeconds: Int = 60,
    private val delaySeconds: Int = 60,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    val callback: (Int) -> Unit,
) {
    private val timestamps = LinkedList<Long>()
    private val pendingCount = AtomicInteger(0)

    private fun LinkedList<Long>.evictExpired(now: Long, window: Duration) {
        val cutoff = now - window.inWholeMilliseconds
        // The cutoff is inclusive: with a 60-second window at now 60000, a timestamp of 0 is
        // dropped.
        while (isNotEmpty() && peek() <= cutoff) {
            poll()
        }
    }

    fun acceptEvent(): Boolean {
        synchronized(timestamps) {
            val now = timeProvider.now()
            val window = windowSeconds.seconds

            timestamps.evictExpired(now, window)

            return when {
                timestamps.size < maxEvents -> {
                    timestamps.add(now)
                    true
                }
                // Only the rejection that moves the count from zero launches a report, and later
                // rejections just add to it, so three rejections give callback(3) after
                // delaySeconds.
                pendingCount.getAndIncrement() == 0 -> {
                    scope.launch {
                        delay(delaySeconds.seconds)
                        callback(pendingCount.getAndSet(0))
                    }
                    false
                }
                else -> false
            }
        }
    }
}
