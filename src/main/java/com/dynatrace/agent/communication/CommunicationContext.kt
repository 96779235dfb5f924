/*
 * Bundles a duration, a communication state and an optional server data update into one value.
 */
package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.api.ServerDataUpdate
import kotlin.time.Duration

internal data class CommunicationContext(
    val duration: Duration,
    val state: CommunicationState,
    val update: ServerDataUpdate?
)
