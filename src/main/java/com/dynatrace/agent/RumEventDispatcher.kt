/*
 * Declares three ways to hand a RUM event on: timed events with a dispatch time and metrics model,
 * session events, and range events with start and end times.
 */
package com.dynatrace.agent

import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.storage.preference.MetricsDataModel
import org.json.JSONObject

internal interface RumEventDispatcher {
    fun dispatchTimedEvent(event: JSONObject, eventDispatchTime: Long, sessionMetrics: SessionInformationMetrics, model: MetricsDataModel)
    /**
     * The startup dispatcher passes null for extra on both held and forwarded events.
     */
    fun dispatchSessionEvent(event: JSONObject, sessionMetrics: SessionInformationMetrics, extra: Array<Any?>?)
    fun dispatchRangeEvent(event: JSONObject, startTime: Long, endTime: Long, sessionMetrics: SessionInformationMetrics, force: Boolean, extra: Array<Any?>?)
}
