package com.dynatrace.agent.events.enrichment.sanitation

/**
 * Decides whether a [JsonAttribute] is kept; retainIfAnyRule keeps an attribute that any of its
 * rules keeps.
 */
internal fun interface AttributeRetentionRule {
    fun shouldRetain(attribute: JsonAttribute): Boolean
}
