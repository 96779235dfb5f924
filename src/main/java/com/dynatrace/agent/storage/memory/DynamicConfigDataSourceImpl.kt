/*
 * Keeps the AgentState in a plain field, so state lives only in memory for this instance's
 * lifetime.
 */
package com.dynatrace.agent.storage.memory

import com.dynatrace.agent.communication.api.AgentState

internal class DynamicConfigDataSourceImpl : DynamicConfigDataSource {
    /**
     * Until setState is called, getState returns Enabled(false).
     */
    private var state: AgentState = AgentState.Enabled(false)

    override fun getState(): AgentState = state

    override fun setState(state: AgentState) {
        this.state = state
    }
}
