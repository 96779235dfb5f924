/*
 * Fans each metrics call out to every wrapped updater in list order; an empty list does nothing,
 * and an exception stops the rest.
 */
package com.dynatrace.agent.di

import com.dynatrace.agent.metrics.MetricsCache

internal class CombinedMetricsUpdater(
    private val updaters: List<MetricsUpdater>,
) : MetricsUpdater {
    override fun collect(cache: MetricsCache) {
        updaters.forEach { it.collect(cache) }
    }

    override fun flush(cache: MetricsCache) {
        updaters.forEach { it.flush(cache) }
    }
}
