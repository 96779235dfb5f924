/*
 * Result of the V4 parse: the agent state, plus a new configuration only when the response
 * timestamp is newer.
 */
package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.storage.preference.ServerConfigurationV4

internal data class ParsedResponse(val state: AgentState, val configuration: ServerConfigurationV4?)
