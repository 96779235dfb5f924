package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.network.model.RetryInfo
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private val shortDelay: Duration = 30L.toDuration(DurationUnit.SECONDS)
private val mediumDelay: Duration = 60L.toDuration(DurationUnit.SECONDS)
internal val maxDelay: Duration = 2.toDuration(DurationUnit.HOURS)

/**
 * Returns the delay for a given attempt number.
 * Currently:
 * - Attempt 1: 30 seconds
 * - Attempt 2: 60 seconds
 * - Attempt 3 and further: 2 hours
 *
 * @param info The RetryInfo containing the attempt number.
 * @return The delay for the given attempt number.
 */
internal fun getRetryDelay(info: RetryInfo): Duration {
    // Attempt 0 or a negative attempt also falls to else and gets the two-hour delay.
    return when (info.attempt) {
        1 -> shortDelay
        2 -> mediumDelay
        else -> maxDelay
    }
}

/**
 * True only for exactly 3. Attempts 4 and above return false, though they get the same two-hour
 * delay.
 */
internal fun isThirdAttempt(info: RetryInfo): Boolean = info.attempt == 3
