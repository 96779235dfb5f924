package com.dynatrace.agent

import com.dynatrace.agent.common.InstrumentationFlavor

/**
 * Immutable configuration values of the agent.
 */
data class OneAgentConfiguration(
    val appId: String,
    val beaconUrl: String,
    val agentVersion: String,
    val verbose: Boolean,
    val isEnabled: Boolean,
    val isDebug: Boolean,
    val isSecure: Boolean,
    val maxBatchSize: Int,
    val flavor: InstrumentationFlavor,
)
