package com.dynatrace.agent.common.time

/**
 * The agent's clock, so that the time of events can be given in tests.
 */
interface TimeProvider {

    /** Wall-clock time in milliseconds. */
    fun currentTimeMillis(): Long

    /** Monotonic time in milliseconds, for durations. */
    fun now(): Long
}
