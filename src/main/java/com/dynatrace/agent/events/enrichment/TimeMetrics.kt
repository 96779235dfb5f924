/*
 * Holds an event's timestamp and duration; toString places both between decoded text and a closing
 * parenthesis.
 */
package com.dynatrace.agent.events.enrichment

import strings.NativeReporter
import kotlin.time.Duration

internal data class TimeMetrics(val timestamp: Long, val duration: Duration) {
    override fun toString(): String = NativeReporter.decode(33468) + timestamp + NativeReporter.decode(33469) + duration + ")"
}
