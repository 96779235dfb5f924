/*
 * Receives, through suspending callbacks, a state update paired with an optional stored V4
 * configuration, and separately an optional server configuration.
 */
package com.dynatrace.agent.communication.api

import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration

internal interface ServerDataListener {
    suspend fun handleStateUpdate(state: AgentState, serverConfigV4: ServerConfigurationV4?)

    suspend fun handleServerConfig(serverConfig: ServerConfiguration?)
}
