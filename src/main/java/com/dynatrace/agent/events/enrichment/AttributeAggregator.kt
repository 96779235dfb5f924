/*
 * Merges the attributes of all suppliers into one map sorted by key, reading the suppliers in list
 * order.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.android.agent.util.Utility
import java.util.TreeMap
import strings.NativeReporter

internal class AttributeAggregator(
    private val attributeSuppliers: List<AttributeSupplier>,
) {
    fun aggregate(): Map<String, EnrichmentAttribute> {
        val allAttributes = TreeMap<String, EnrichmentAttribute>()

        for (supplier in attributeSuppliers) {
            for (value in supplier.getAttributes()) {
                // On a duplicate key both the earlier and the newer attribute are logged, and the
                // newer one replaces the earlier, whether it comes from a later supplier or from
                // later in the same list.
                if (allAttributes.containsKey(value.key)) {
                    Utility.log(
                        NativeReporter.decode(44974),
                        NativeReporter.decode(44972) + allAttributes[value.key] + NativeReporter.decode(44973) + value,
                    )
                }
                allAttributes[value.key] = value
            }
        }
        return allAttributes
    }
}
