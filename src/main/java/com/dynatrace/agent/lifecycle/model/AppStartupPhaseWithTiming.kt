/*
 * Pairs a startup phase with the timestamp at which it was recorded, with value equality over both
 * fields.
 */
package com.dynatrace.agent.lifecycle.model

import strings.E

internal class AppStartupPhaseWithTiming(
    val phase: AppStartupPhase,
    val timestamp: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStartupPhaseWithTiming) return false

        if (phase != other.phase) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, which matches equals because both use
     * phase and timestamp.
     */
    override fun hashCode(): Int {
        var result = phase.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return E.a(19923) + phase + E.a(19924) + timestamp + ")"
    }
}
