/*
 * Declares a holder through which the agent's current AgentState is read and replaced.
 */
package com.dynatrace.agent.storage.memory

import com.dynatrace.agent.communication.api.AgentState

internal interface DynamicConfigDataSource {
    fun getState(): AgentState

    fun setState(state: AgentState)
}
