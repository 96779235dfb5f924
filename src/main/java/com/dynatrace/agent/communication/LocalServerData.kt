/*
 * Groups an agent state with both configuration forms, ServerConfigurationV4 and
 * ServerConfiguration, as one value with data-class equality and copy.
 */
package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration

internal data class LocalServerData(
    val agentState: AgentState,
    val serverConfigV4: ServerConfigurationV4,
    val serverConfiguration: ServerConfiguration
)
