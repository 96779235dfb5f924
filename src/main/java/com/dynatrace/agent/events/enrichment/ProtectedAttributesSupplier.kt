/*
 * Supplies four attributes on every call: two constant values under their own keys, plus the
 * application name and ID given to the constructor.
 */
package com.dynatrace.agent.events.enrichment

import strings.NativeReporter

internal class ProtectedAttributesSupplier(
    private val applicationId: String,
    private val applicationName: String,
) : AttributeSupplier {
    override fun getAttributes(): List<EnrichmentAttribute> =
        buildList<EnrichmentAttribute> {
            // Every argument here is a non-null String, so addAttributeIfNotNull always adds it.
            addAttributeIfNotNull(
                NativeReporter.decode(14310),
                NativeReporter.decode(14311),
            )
            addAttributeIfNotNull(NativeReporter.decode(14312), applicationName)
            addAttributeIfNotNull(
                NativeReporter.decode(14313),
                NativeReporter.decode(14314),
            )
            addAttributeIfNotNull(NativeReporter.decode(14315), applicationId)
        }

    companion object
}
