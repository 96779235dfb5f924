/*
 * Supplies the session ID and session key from SessionInformationMetrics as two attributes. Both
 * keys are always present, and a null value would be stored as JSONObject.NULL.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.metrics.SessionInformationMetrics
import strings.NativeReporter

internal class SessionInformationSupplier(
    private val sessionMetrics: SessionInformationMetrics,
) : AttributeSupplier {
    override fun getAttributes(): List<EnrichmentAttribute> =
        buildList<EnrichmentAttribute> {
            addAttribute(NativeReporter.decode(9985), sessionMetrics.sessionId)
            addAttribute(NativeReporter.decode(9986), sessionMetrics.sessionKey)
        }
}
