package com.dynatrace.agent.communication.di

import com.dynatrace.agent.common.connectivity.NetworkConnectivityChecker
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.communication.CommunicationManager
import com.dynatrace.agent.communication.CommunicationManagerImpl
import com.dynatrace.agent.communication.RetryManager
import com.dynatrace.agent.communication.api.ServerDataListener
import com.dynatrace.agent.communication.mapper.DbRecordsToRequestBodyMapperImpl
import com.dynatrace.agent.communication.network.DynatraceOkHttpClientFactory
import com.dynatrace.agent.communication.network.datasource.NetworkDataSourceImpl
import com.dynatrace.agent.communication.network.request.ConfigRequestFactory
import com.dynatrace.agent.communication.network.request.DataRequestFactory
import com.dynatrace.agent.communication.network.response.ConfigurationsParser
import com.dynatrace.agent.communication.network.response.ServerConfigurationManagerV4
import com.dynatrace.agent.communication.preprocessing.ToDataRequestMapper
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.android.agent.conf.ServerConfigurationParser
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call

/**
 * Wires the network side of the agent: requests go through the host's call factory when it hands
 * one in, else through the agent's own OkHttp client.
 */
internal class CommunicationModule(
    private val networkingClientFactory: Call.Factory?,
    private val timeProvider: TimeProvider,
    private val appId: String,
    private val eventDataSource: EventDatabaseDataSource,
    private val endPointInfo: EndPointInfo,
    private val serverDataListener: ServerDataListener,
    private val scope: CoroutineScope,
    private val connectivityChecker: NetworkConnectivityChecker,
) {
    fun createCommunicationManager(): CommunicationManager {
        val retryManager = RetryManager()
        val networkDataSource =
            NetworkDataSourceImpl(
                networkingClientFactory ?: DynatraceOkHttpClientFactory.createClientBuilder().build(),
                ConfigRequestFactory(appId),
                DataRequestFactory(appId, { timeProvider.currentTimeMillis() }, true),
                ConfigurationsParser(ServerConfigurationParser(), ServerConfigurationManagerV4()),
                connectivityChecker,
            )
        return CommunicationManagerImpl(
            networkDataSource,
            eventDataSource,
            endPointInfo,
            serverDataListener,
            retryManager,
            ToDataRequestMapper(DbRecordsToRequestBodyMapperImpl(BATCH_SIZE), retryManager),
            BATCH_SIZE,
        )
    }

    private companion object {
        const val BATCH_SIZE = 100
    }
}
