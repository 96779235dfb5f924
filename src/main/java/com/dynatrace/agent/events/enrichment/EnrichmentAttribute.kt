/*
 * Holds one key and a non-null value, since addAttribute uses JSONObject.NULL for missing values.
 */
package com.dynatrace.agent.events.enrichment

import strings.NativeReporter

internal data class EnrichmentAttribute(
    val key: String,
    val value: Any,
) {
    override fun toString(): String = NativeReporter.decode(16206) + key + NativeReporter.decode(16207) + value + ")"
}
