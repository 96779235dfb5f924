/*
 * Gives metric suppliers shared checks: codeToString maps only codes 1 and 2 to text, and the
 * other helpers return null for percentages outside 0..100 or for negative values.
 */
package com.dynatrace.agent.events.enrichment

import strings.NativeReporter

internal abstract class BaseMetricsSupplier : AttributeSupplier {
    fun codeToString(code: Int): String? =
        when (code) {
            1 -> NativeReporter.decode(20550)
            2 -> NativeReporter.decode(20549)
            else -> null
        }

    fun validPercentage(value: Int?): Int? =
        value?.takeIf { it in 0..100 }

    fun nonNegativeOrNull(value: Int): Int? =
        value.takeIf { it >= 0 }
}
