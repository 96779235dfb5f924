package com.dynatrace.android.agent.communication;

import com.dynatrace.android.agent.conf.ServerConfiguration;

/**
 * The host agent's side of communication: it applies a server configuration it received and
 * reports the status codes of its own requests.
 */
public interface CommunicationManagerBridge {

    void applyServerConfiguration(ServerConfiguration configuration);

    void handleStatusCode(int statusCode);
}
