/*
 * Shared helpers for the V4 parser: the accepted state strings, the mapping from a state string to
 * AgentState, and a clamped integer reader.
 */
@file:JvmName("ServerConfigurationManagerV4Kt")

package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.communication.api.AgentState
import org.json.JSONObject
import strings.E

internal val supportedStates = arrayOf(E.a(5891), E.a(5892))

internal fun JSONObject.readAgentState(key: String): AgentState? {
    // A missing key or any string other than the three recognised ones gives null, which the
    // caller treats as a rejected response.
    return when (getStringOrNull(key)) {
        E.a(5895) -> AgentState.Enabled(false)
        E.a(5893) -> AgentState.Enabled(true)
        E.a(5894) -> AgentState.Disabled
        else -> null
    }
}

internal fun JSONObject.readClampedInt(
    key: String,
    min: Int,
    max: Int,
    default: Int,
): Int = getIntOrNull(key)?.let { maxOf(minOf(it, max), min) } ?: default
