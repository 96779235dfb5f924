package com.dynatrace.agent

import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.events.EventThrottler
import com.dynatrace.agent.events.enrichment.AttributeAggregator
import com.dynatrace.agent.events.enrichment.AttributeSupplier
import com.dynatrace.agent.events.enrichment.CachedMetricsSupplier
import com.dynatrace.agent.events.enrichment.SessionInformationSupplier
import com.dynatrace.agent.events.enrichment.StoredMetricsSupplier
import com.dynatrace.agent.events.enrichment.TimeMetrics
import com.dynatrace.agent.events.enrichment.TimeMetricsSupplier
import com.dynatrace.agent.events.enrichment.ViewContextSupplier
import com.dynatrace.agent.events.enrichment.sanitation.sanitizeEventAttributes
import com.dynatrace.agent.metrics.MetricsCache
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.agent.storage.db.EventRecord
import com.dynatrace.agent.storage.memory.DynamicConfigDataSource
import com.dynatrace.agent.storage.preference.MetricsDataModel
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.view.ViewContextStorage
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Enriches each event with session, time, device and view attributes, sanitizes the event's own
 * attributes and stores the result for the communication manager to send. Nothing is stored while
 * the server has disabled the agent, and the throttler caps unforced events.
 */
internal class OneAgentEventDispatcher(
    private val configuration: OneAgentConfiguration,
    private val timeProvider: TimeProvider,
    private val eventDataSource: EventDatabaseDataSource,
    private val metricsCache: MetricsCache,
    private val scope: CoroutineScope,
    private val viewContextStorage: ViewContextStorage,
    private val serverConfigDataSource: ServerConfigurationDataSource,
    private val dynamicConfigDataSource: DynamicConfigDataSource,
    private val eventThrottler: EventThrottler,
) : RumEventDispatcher {

    override fun dispatchTimedEvent(
        event: JSONObject,
        eventDispatchTime: Long,
        sessionMetrics: SessionInformationMetrics,
        model: MetricsDataModel,
    ) {
        dispatch(event, TimeMetrics(eventDispatchTime, Duration.ZERO), sessionMetrics, StoredMetricsSupplier(model), false)
    }

    override fun dispatchSessionEvent(event: JSONObject, sessionMetrics: SessionInformationMetrics, extra: Array<Any?>?) {
        val time = TimeMetrics(timeProvider.currentTimeMillis(), Duration.ZERO)
        dispatch(event, time, sessionMetrics, CachedMetricsSupplier(metricsCache), false)
    }

    override fun dispatchRangeEvent(
        event: JSONObject,
        startTime: Long,
        endTime: Long,
        sessionMetrics: SessionInformationMetrics,
        force: Boolean,
        extra: Array<Any?>?,
    ) {
        val time = TimeMetrics(startTime, (endTime - startTime).coerceAtLeast(0).milliseconds)
        dispatch(event, time, sessionMetrics, CachedMetricsSupplier(metricsCache), force)
    }

    private fun dispatch(
        event: JSONObject,
        time: TimeMetrics,
        sessionMetrics: SessionInformationMetrics,
        metricsSupplier: AttributeSupplier,
        force: Boolean,
    ) {
        if (!configuration.isEnabled || dynamicConfigDataSource.getState() is AgentState.Disabled) return
        if (!force && !eventThrottler.acceptEvent()) return
        val suppliers =
            listOfNotNull(
                SessionInformationSupplier(sessionMetrics),
                TimeMetricsSupplier(time),
                metricsSupplier,
                viewContextStorage.viewContext?.let { ViewContextSupplier(it) },
            )
        scope.launch {
            val json = sanitizeEventAttributes(event).attributes
            for (attribute in AttributeAggregator(suppliers).aggregate().values) {
                json.put(attribute.key, attribute.value)
            }
            eventDataSource.insert(EventRecord(0, json.toString(), time.timestamp, false, 0))
        }
    }
}
