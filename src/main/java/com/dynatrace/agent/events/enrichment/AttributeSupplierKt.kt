/*
 * Adds name and value pairs to an attribute list: addAttribute stores null as JSONObject.NULL so
 * values stay non-null, while addAttributeIfNotNull adds nothing for null.
 */
@file:JvmName("AttributeSupplierKt")

package com.dynatrace.agent.events.enrichment

import org.json.JSONObject

internal fun MutableList<EnrichmentAttribute>.addAttribute(
    name: String,
    value: Any?,
) {
    val safeValue = value ?: JSONObject.NULL
    add(EnrichmentAttribute(name, safeValue))
}

internal fun MutableList<EnrichmentAttribute>.addAttributeIfNotNull(
    name: String,
    value: Any?,
) {
    value?.let { addAttribute(name, it) }
}
