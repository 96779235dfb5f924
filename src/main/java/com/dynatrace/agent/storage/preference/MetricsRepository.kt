/*
 * Keeps the metrics model in memory in front of a disk data source, so reads hit disk only while
 * nothing is cached and writes skip disk when the new value equals the cached one.
 */
package com.dynatrace.agent.storage.preference

import com.dynatrace.android.agent.util.Utility
import strings.NativeReporter

internal class MetricsRepository(private val diskDataSource: MetricsDiskDataSource) {
    private var metrics: MetricsDataModel? = null

    suspend fun getMetrics(): MetricsDataModel? = if (metrics != null) {
        Utility.logDebug(NativeReporter.a(47101), NativeReporter.a(47102))
        metrics
    } else {
        // If disk returns null, the cache stays empty and the next call reads disk again.
        metrics = diskDataSource.getMetrics()
        metrics
    }

    suspend fun setMetrics(metrics: MetricsDataModel) = if (this.metrics == metrics) {
        Utility.logDebug(NativeReporter.a(47104), NativeReporter.a(47105))
    } else {
        // The disk write comes before the cache update, so if the write throws, the old cached
        // value is kept.
        diskDataSource.setMetrics(metrics)
        this.metrics = metrics
    }
}
