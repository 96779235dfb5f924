package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.communication.api.ServerDataListener
import com.dynatrace.agent.communication.api.ServerDataUpdate
import com.dynatrace.agent.communication.network.datasource.ConfigRequest
import com.dynatrace.agent.communication.network.datasource.NetworkDataSource
import com.dynatrace.agent.communication.network.response.ResponseResult
import com.dynatrace.agent.communication.preprocessing.DispatchableData
import com.dynatrace.agent.communication.preprocessing.ToDataRequestMapper
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.agent.util.Utility
import kotlinx.coroutines.runBlocking

/**
 * Sends the stored events batch by batch to the endpoint and hands every update the server answers
 * with to the listener. A batch is deleted once the server accepted it; a failed batch stays for
 * the next round. Without events, only the configuration is fetched.
 */
internal class CommunicationManagerImpl(
    private val networkDataSource: NetworkDataSource,
    private val eventDataSource: EventDatabaseDataSource,
    private val endPointInfo: EndPointInfo,
    private val serverDataListener: ServerDataListener,
    private val retryManager: RetryManager,
    private val toDataRequestMapper: ToDataRequestMapper,
    private val batchSize: Int,
) : CommunicationManager {
    private var agentState: AgentState = AgentState.Enabled(false)
    private var serverData: LocalServerData? = null

    override suspend fun sendServerData(
        serverConfigV4: ServerConfigurationV4,
        serverConfiguration: ServerConfiguration,
    ) {
        val data = LocalServerData(agentState, serverConfigV4, serverData?.serverConfiguration ?: serverConfiguration)
        serverData = data
        send(data)
    }

    private suspend fun send(data: LocalServerData): CommunicationState {
        var local = data
        while (true) {
            val records = eventDataSource.getEvents(false, batchSize)
            val result =
                if (records.isEmpty()) {
                    networkDataSource.fetchConfig(
                        ConfigRequest(endPointInfo, local, retryManager.getRetryInfo(endPointInfo), null),
                    )
                } else {
                    val batch = DispatchableData(endPointInfo, records, records.size < batchSize)
                    networkDataSource.sendData(toDataRequestMapper.map(batch, local, null))
                }
            when (result) {
                is ResponseResult.Success -> {
                    retryManager.removeRetryInfo(endPointInfo)
                    if (records.isNotEmpty()) eventDataSource.deleteByIds(records)
                    local = apply(result.update, local)
                    if (agentState is AgentState.Disabled) return CommunicationState.DISABLED
                    if (records.size < batchSize) return CommunicationState.IDLE
                }
                is ResponseResult.Retry -> {
                    retryManager.incrementRetry(endPointInfo, result.reason)
                    result.update?.let { apply(it, local) }
                    return CommunicationState.RETRY
                }
                is ResponseResult.TooManyRequests, ResponseResult.UnexpectedError -> return CommunicationState.RETRY
            }
        }
    }

    private suspend fun apply(update: ServerDataUpdate, local: LocalServerData): LocalServerData {
        agentState = update.state
        serverDataListener.handleStateUpdate(update.state, update.storedConfig)
        serverDataListener.handleServerConfig(update.serverConfig)
        val next =
            LocalServerData(
                update.state,
                update.storedConfig ?: local.serverConfigV4,
                update.serverConfig ?: local.serverConfiguration,
            )
        serverData = next
        return next
    }

    /**
     * Sends what is stored before the agent stops; without a previous round there is nothing to
     * send with.
     */
    override fun flush() {
        val data = serverData ?: return
        runBlocking { send(data) }
    }

    override fun reportStatusCode(statusCode: Int?) {
        Utility.log("CommunicationManager", "status code $statusCode")
    }

    override fun updateConfiguration(configuration: ServerConfiguration) {
        serverData = serverData?.copy(serverConfiguration = configuration)
    }
}
