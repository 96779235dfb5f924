package com.dynatrace.agent.di

import com.dynatrace.agent.metrics.MetricsCache

/**
 * Hooks used by metrics storage to fill the cache before it is stored.
 */
internal interface MetricsUpdater {
    /**
     * Collect properties which should be part of each metrics update.
     */
    fun collect(cache: MetricsCache)

    /**
     * Collect metrics which are not collected via field properties.
     */
    fun flush(cache: MetricsCache)
}
