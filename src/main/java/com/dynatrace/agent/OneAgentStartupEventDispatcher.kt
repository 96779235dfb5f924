package com.dynatrace.agent

import com.dynatrace.agent.common.InstrumentationFlavor
import com.dynatrace.agent.events.enrichment.copyJsonObject
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.android.agent.util.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import strings.E

/**
 * Handles delayed dispatch of startup session events for cross-platform instrumentation.
 *
 * For React Native and Flutter instrumentation the first session event is held for [delayMs]
 * milliseconds and dispatched afterwards if it is still pending.
 *
 * All other session events are forwarded directly to the dispatcher without any delay.
 */
internal class OneAgentStartupEventDispatcher(
    private val delayMs: Long,
    configuration: OneAgentConfiguration,
    private val scope: CoroutineScope,
    private val dispatcher: RumEventDispatcher,
) {
    /** True for React Native and Flutter instrumentation. */
    private val crossPlatform: Boolean = when (configuration.flavor) {
        InstrumentationFlavor.REACT_NATIVE, InstrumentationFlavor.FLUTTER -> true
        else -> false
    }

    private var dispatched = false
    private var pendingEvent: JSONObject? = null
    private var dispatchJob: Job? = null
    private var sessionMetrics: SessionInformationMetrics? = null

    /**
     * For cross-platform agents the very first session event is held for [delayMs] ms.
     * All other calls are forwarded directly to the underlying [RumEventDispatcher].
     */
    fun dispatchNativeEvent(event: JSONObject, startTime: Long, endTime: Long, sessionMetrics: SessionInformationMetrics) {
        // Start and end times are written into the result of copyJsonObject, not into the caller's
        // event.
        val builder = event.copyJsonObject()
        builder.put(E.a(69499), startTime)
        builder.put(E.a(69500), endTime)
        synchronized(this) {
            if (crossPlatform && !dispatched) {
                // Never reset, clearState included, so only the first event per instance is ever
                // held; later events take the else branch.
                dispatched = true
                this.sessionMetrics = sessionMetrics
                pendingEvent = builder
                // The delay runs outside the lock; only reading and clearing the pending state
                // takes it again.
                dispatchJob = scope.launch {
                    try {
                        delay(delayMs)
                        synchronized(this@OneAgentStartupEventDispatcher) {
                            val event = pendingEvent
                            // A CancellationException thrown by delay also lands in the catch
                            // below and is logged there.
                            if (event != null && isActive) {
                                // The dispatch runs in its own coroutine, outside this lock.
                                scope.launch {
                                    dispatcher.dispatchSessionEvent(event, sessionMetrics, null)
                                }
                            }
                            // Runs even when nothing was sent, so the held event and metrics are
                            // released either way.
                            clearState()
                        }
                    } catch (e: Exception) {
                        Utility.logError(E.a(762), E.a(763), e)
                    }
                }
            } else {
                scope.launch {
                    dispatcher.dispatchSessionEvent(builder, sessionMetrics, null)
                }
            }
        }
    }

    private fun clearState() {
        pendingEvent = null
        dispatchJob = null
        sessionMetrics = null
    }

    /** Cancels any pending startup dispatch and waits for it, then clears pending state. */
    suspend fun shutdown() {
        // Joins only the delayed job; a dispatch it already launched is a separate coroutine and
        // is not awaited.
        dispatchJob?.cancelAndJoin()
        pendingEvent = null
        dispatchJob = null
    }
}
