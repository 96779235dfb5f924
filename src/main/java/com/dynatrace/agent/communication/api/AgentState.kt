/*
 * Models agent state as either an Enabled value carrying a boolean flag or the single Disabled
 * object.
 */
package com.dynatrace.agent.communication.api

import strings.E

internal sealed class AgentState {
    data class Enabled(val enabled: Boolean) : AgentState() {
        override fun toString(): String = E.a(21358) + enabled + ")"
    }

    data object Disabled : AgentState() {
        override fun toString(): String = E.a(24378)
    }
}
