package com.dynatrace.agent

import com.dynatrace.agent.communication.CommunicationManager
import com.dynatrace.agent.exitreason.ExitReasonProcessor
import com.dynatrace.agent.metrics.MetricsCache
import com.dynatrace.agent.metrics.PeriodicMetricsStorageWorker
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.agent.storage.preference.EndPointInfoDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restores the stored metrics, starts their periodic storage, reports the exits since the last
 * run and sends the stored events. Events and configuration stored for another endpoint are
 * dropped first.
 */
internal class OneAgentStartupImpl(
    private val communicationManager: CommunicationManager,
    private val exitReasonProcessor: ExitReasonProcessor,
    private val metricsStorageWorker: PeriodicMetricsStorageWorker,
    private val metricsCache: MetricsCache,
    private val eventDataSource: EventDatabaseDataSource,
    private val serverConfigDataSource: ServerConfigurationDataSource,
    private val endPointInfoDataSource: EndPointInfoDataSource,
    private val endPointInfo: EndPointInfo,
    private val scope: CoroutineScope,
) : OneAgentStartup {

    override fun start() {
        scope.launch {
            metricsCache.loadDataFromRepository()
            metricsStorageWorker.start()
            if (endPointInfoDataSource.getEndPointInfo() != endPointInfo) {
                eventDataSource.deleteAll()
                serverConfigDataSource.clearConfiguration()
                endPointInfoDataSource.saveEndPointInfo(endPointInfo)
            }
            exitReasonProcessor.process()
            val config = serverConfigDataSource.getConfiguration() ?: ServerConfigurationV4(0, 1024, 256, true)
            communicationManager.sendServerData(config, ServerConfiguration.builder().build())
        }
    }
}
