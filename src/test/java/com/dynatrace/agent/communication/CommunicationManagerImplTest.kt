package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.communication.api.ServerDataListener
import com.dynatrace.agent.communication.api.ServerDataUpdate
import com.dynatrace.agent.communication.mapper.DbRecordsToRequestBodyMapperImpl
import com.dynatrace.agent.communication.network.datasource.ConfigRequest
import com.dynatrace.agent.communication.network.datasource.DataRequest
import com.dynatrace.agent.communication.network.datasource.NetworkDataSource
import com.dynatrace.agent.communication.network.response.ResponseResult
import com.dynatrace.agent.communication.preprocessing.ToDataRequestMapper
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.agent.storage.db.EventRecord
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The send job: stored events go to the endpoint in batches, and only what the server took is
 * deleted.
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationManagerImplTest {
    private val endPoint = EndPointInfo("http://127.0.0.1/mbeacon", "http://127.0.0.1/mbeacon")

    private class Store(val records: MutableList<EventRecord>) : EventDatabaseDataSource {
        override suspend fun getEvents(sent: Boolean, limit: Int) = records.filter { it.sent == sent }.take(limit)
        override suspend fun insert(eventRecord: EventRecord) { records += eventRecord }
        override suspend fun insertAll(eventRecords: List<EventRecord>) { records += eventRecords }
        override suspend fun deleteByIds(eventRecords: List<EventRecord>) { records -= eventRecords.toSet() }
        override suspend fun markSent(eventRecords: List<EventRecord>) {}
        override suspend fun deleteBetween(start: Long, end: Long) {}
        override suspend fun deleteAll() = records.clear()
    }

    private class Network(vararg answers: ResponseResult) : NetworkDataSource {
        val answers = ArrayDeque(answers.toList())
        val sent = mutableListOf<DataRequest>()
        val configRequests = mutableListOf<ConfigRequest>()
        override suspend fun fetchConfig(request: ConfigRequest): ResponseResult {
            configRequests += request
            return answers.removeFirst()
        }
        override suspend fun sendData(request: DataRequest): ResponseResult {
            sent += request
            return answers.removeFirst()
        }
    }

    private class Listener : ServerDataListener {
        val states = mutableListOf<AgentState>()
        override suspend fun handleStateUpdate(state: AgentState, serverConfigV4: ServerConfigurationV4?) { states += state }
        override suspend fun handleServerConfig(serverConfig: ServerConfiguration?) {}
    }

    private fun record(id: Long) = EventRecord(id, "{\"event\":$id}", 1000 + id, false, 0)

    private fun manager(store: Store, network: Network, listener: Listener): CommunicationManagerImpl {
        val retryManager = RetryManager()
        return CommunicationManagerImpl(
            network, store, endPoint, listener, retryManager,
            ToDataRequestMapper(DbRecordsToRequestBodyMapperImpl(2), retryManager), 2,
        )
    }

    private val config = ServerConfigurationV4(0, 1024, 256, true)
    private val accepted = ResponseResult.Success(ServerDataUpdate(AgentState.Enabled(true), null, null))

    @Test
    fun storedEventsAreSentInBatchesAndDeletedOnceAccepted() = runBlocking {
        val store = Store(mutableListOf(record(1), record(2), record(3)))
        val network = Network(accepted, accepted)
        val listener = Listener()

        manager(store, network, listener).sendServerData(config, ServerConfiguration.builder().build())

        assertEquals(2, network.sent.size)
        assertTrue(network.sent[0].payload.contains("{\"event\":1},{\"event\":2}"))
        assertTrue(network.sent[1].payload.contains("{\"event\":3}"))
        assertTrue(store.records.isEmpty())
        assertEquals(listOf<AgentState>(AgentState.Enabled(true), AgentState.Enabled(true)), listener.states)
    }

    @Test
    fun aBatchTheServerDoesNotTakeStaysStoredAndTheNextRoundCountsTheRetry() = runBlocking {
        val store = Store(mutableListOf(record(1)))
        val network = Network(ResponseResult.Retry("offline", null), accepted)
        val manager = manager(store, network, Listener())

        manager.sendServerData(config, ServerConfiguration.builder().build())
        assertEquals(listOf(record(1)), store.records)

        manager.sendServerData(config, ServerConfiguration.builder().build())
        assertEquals(1, network.sent[1].retryInfo?.attempt)
        assertTrue(store.records.isEmpty())
    }

    @Test
    fun withoutStoredEventsOnlyTheConfigurationIsFetched() = runBlocking {
        val network = Network(accepted)

        manager(Store(mutableListOf()), network, Listener()).sendServerData(config, ServerConfiguration.builder().build())

        assertEquals(1, network.configRequests.size)
        assertTrue(network.sent.isEmpty())
    }
}
