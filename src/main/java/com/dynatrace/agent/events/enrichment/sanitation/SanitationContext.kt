package com.dynatrace.agent.events.enrichment.sanitation

import org.json.JSONObject

/**
 * Context to keep the actual attributes and the attributes that should be added to an overflow attribute
 *
 * @property attributes The sanitized attributes.
 * @property overflowAttributes List of attributes that exceeded the limit and should be added as overflow attributes.
 */
internal class SanitationContext(
    val attributes: JSONObject,
    val overflowAttributes: MutableList<JsonAttribute>,
)
