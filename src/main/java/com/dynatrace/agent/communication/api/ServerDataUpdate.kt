/*
 * Bundles one agent state with an optional stored V4 configuration and an optional server
 * configuration. toString joins all three between fixed string pieces, ending with ")".
 */
package com.dynatrace.agent.communication.api

import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration
import strings.E

internal data class ServerDataUpdate(
    val state: AgentState,
    val storedConfig: ServerConfigurationV4?,
    val serverConfig: ServerConfiguration?,
) {
    override fun toString(): String =
        E.a(54794) + state + E.a(54795) + storedConfig + E.a(54796) + serverConfig + ")"
}
