/*
 * Periodically collects metrics into the shared core metrics cache, builds a model from that cache
 * plus the current session information, and writes the model to the metrics repository. start
 * launches one coroutine on the given scope. That coroutine flushes the updater into the cache
 * once, then collects and stores on every interval until it is cancelled. If the core component or
 * its cache is missing at launch, the loop logs and ends without storing anything.
 */
package com.dynatrace.agent.metrics

import com.dynatrace.agent.di.CoreComponent
import com.dynatrace.agent.di.ExperimentalDTXPlatformApi
import com.dynatrace.agent.di.MetricsUpdater
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.storage.preference.MetricsRepository
import com.dynatrace.agent.storage.preference.fromCaches
import com.dynatrace.android.agent.util.Utility
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import strings.E

@OptIn(ExperimentalStdlibApi::class, ExperimentalDTXPlatformApi::class)
internal class PeriodicMetricsStorageWorker(
    private val sessionInformationProvider: SessionInformationProvider,
    private val metricsUpdater: MetricsUpdater,
    private val metricsRepository: MetricsRepository,
    private val interval: Duration = 5.seconds,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    /**
     * Holds the launched loop; once it is set, later start calls do nothing, so one instance runs
     * at most one loop.
     */
    private var job: Job? = null

    fun start() {
        if (job == null) {
            job = scope.launch { runLoop() }
        }
    }

    private suspend fun runLoop() {
        val metricsCache = CoreComponent.getInstance()?.metricsCache
        if (metricsCache == null) {
            Utility.log(E.a(60627), E.a(60628))
            return
        }

        metricsUpdater.flush(metricsCache)

        // The condition reads the running coroutine's context, so the loop stops once that job is cancelled.
        while (currentCoroutineContext().isActive) {
            storeMetrics()

            delay(interval)
        }
    }

    /**
     * Looks the cache up again on every tick; if it is gone, that tick is skipped quietly and the
     * loop keeps going.
     */
    private suspend fun storeMetrics(){
        val metricsCache = CoreComponent.getInstance()?.metricsCache
        metricsCache?.let { cache ->
            // Update the cache with the latest collected data...
            metricsUpdater.collect(cache)

            // Build the DataModel from the cache
            val newMetricsModel = cache.fromCaches(
                metrics = sessionInformationProvider.getSessionInformationMetrics(),
            )

            // Save the collected metrics to disk...
            metricsRepository.setMetrics(newMetricsModel)
        }
    }
}
