/*
 * Receives server results and spreads them over three sinks: a ServerConfiguration goes straight
 * to the ServerConfigurationListener, while a state update reaches the listener, the
 * DynamicConfigDataSource and, when one is given, the stored ServerConfigurationV4.
 */
package com.dynatrace.agent.api

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.communication.api.ServerDataListener
import com.dynatrace.agent.storage.memory.DynamicConfigDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.communication.ServerConfigurationListener
import com.dynatrace.android.agent.conf.ServerConfiguration

internal class ServerDataListenerImpl(
    private val serverConfigurationListener: ServerConfigurationListener,
    private val serverConfigDataSource: ServerConfigurationDataSource,
    private val dynamicConfigDataSource: DynamicConfigDataSource,
) : ServerDataListener {

    override suspend fun handleServerConfig(configuration: ServerConfiguration?) {
        // A null configuration is passed through as is, so the listener decides what it means.
        serverConfigurationListener.onServerConfigurationUpdate(configuration)
    }

    override suspend fun handleStateUpdate(agentState: AgentState, serverConfigV4: ServerConfigurationV4?) {
        // The listener learns of the new state before the data source records it and before any V4
        // configuration is saved.
        serverConfigurationListener.onAgentStateUpdate(agentState)
        dynamicConfigDataSource.setState(agentState)
        // A response without a new configuration keeps the stored one.
        serverConfigV4?.let { serverConfigDataSource.saveConfiguration(it) }
    }
}
