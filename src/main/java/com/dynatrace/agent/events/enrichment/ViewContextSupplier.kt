/*
 * Exposes the view name and view id of the given ViewContext as two attributes, in that order,
 * reading both again each time getAttributes is called.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.view.ViewContext
import strings.NativeReporter

internal class ViewContextSupplier(private val viewContext: ViewContext) : AttributeSupplier {
    override fun getAttributes(): List<EnrichmentAttribute> = buildList {
        addAttribute(NativeReporter.decode(53645), viewContext.viewName)
        addAttribute(NativeReporter.decode(53646), viewContext.viewId)
    }
}
