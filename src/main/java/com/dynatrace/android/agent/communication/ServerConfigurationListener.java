package com.dynatrace.android.agent.communication;

import com.dynatrace.agent.communication.api.AgentState;
import com.dynatrace.android.agent.conf.ServerConfiguration;

/**
 * The host agent's listener for what the server answers: a new configuration and the agent's
 * state.
 */
public interface ServerConfigurationListener {

    void onServerConfigurationUpdate(ServerConfiguration configuration);

    void onAgentStateUpdate(AgentState state);
}
