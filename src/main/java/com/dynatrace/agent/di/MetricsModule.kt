/*
 * Creates the metrics cache and the periodic storage worker on top of one shared
 * MetricsRepository. The worker gets a combined updater made from the service locator's updater
 * followed by an internally built MetricsUpdaterImpl; this order is the order in which collect and
 * flush reach them. The MetricsUpdaterImpl builds its own connectivity checker from the context
 * rather than reusing another instance. createMetricsCache returns a new cache on every call, and
 * CoreComponent calls it once.
 */
package com.dynatrace.agent.di

import android.content.Context
import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl
import com.dynatrace.agent.metrics.MetricsCache
import com.dynatrace.agent.metrics.MetricsUpdaterImpl
import com.dynatrace.agent.metrics.PeriodicMetricsStorageWorker
import com.dynatrace.agent.storage.preference.MetricsRepository
import kotlinx.coroutines.CoroutineScope

@ExperimentalDTXPlatformApi
internal class MetricsModule(
    private val context: Context,
    private val serviceLocator: SecondGenServiceLocator,
    private val metricsRepository: MetricsRepository,
    private val scope: CoroutineScope,
) {
    private fun createMetricsUpdater(): MetricsUpdater {
        val updaters =
            listOf(
                serviceLocator.metricsUpdater,
                createUpdaterImpl(),
            )

        return CombinedMetricsUpdater(updaters)
    }

    private fun createUpdaterImpl(): MetricsUpdater =
        MetricsUpdaterImpl(
            connectivityChecker = NetworkConnectivityCheckerImpl(context),
            context,
        )

    fun createMetricsCache(): MetricsCache {
        return MetricsCache(metricsRepository)
    }

    fun createMetricsStorageWorker(): PeriodicMetricsStorageWorker {
        val metricsUpdater = createMetricsUpdater()

        return PeriodicMetricsStorageWorker(
            sessionInformationProvider = serviceLocator.sessionInformationProvider,
            metricsUpdater = metricsUpdater,
            metricsRepository = metricsRepository,
            scope = scope,
        )
    }
}
