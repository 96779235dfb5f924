package com.dynatrace.agent.events.enrichment

/**
 * One source of enrichment attributes; AttributeAggregator merges the lists of all suppliers.
 */
internal interface AttributeSupplier {
    fun getAttributes(): List<EnrichmentAttribute>
}
