/*
 * Pairs a JSON object with a mutable list of enrichment attributes, and toString prints both.
 */
package com.dynatrace.agent.events.enrichment

import org.json.JSONObject
import strings.NativeReporter

internal data class EnrichedJsonContainer(
    val json: JSONObject,
    val attributes: MutableList<EnrichmentAttribute>,
) {
    public override fun toString(): String = NativeReporter.decode(29519) + json + NativeReporter.decode(29520) + attributes + ")"
}
