/*
 * Exposes a TimeMetrics value as two attributes: the raw timestamp, and the duration truncated to
 * whole milliseconds, so 1.9 ms is reported as 1.
 */
package com.dynatrace.agent.events.enrichment

import strings.NativeReporter

internal class TimeMetricsSupplier(private val metrics: TimeMetrics) : AttributeSupplier {
    override fun getAttributes(): List<EnrichmentAttribute> = buildList {
        addAttribute(NativeReporter.decode(45132), metrics.timestamp)
        addAttribute(NativeReporter.decode(45133), metrics.duration.inWholeMilliseconds)
    }
}
