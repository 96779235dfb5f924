package com.dynatrace.agent.events.enrichment.sanitation

/**
 * Sanitation Stage of a [JsonAttribute]
 */
internal fun interface AttributeSanitizer {
    /**
     * Sanitizes the [JsonAttribute]
     *
     * @param attribute The Attribute to Sanitize
     * @return The Sanitized Attribute if it should be kept or null if it should be dropped
     */
    fun sanitize(attribute: JsonAttribute): JsonAttribute?
}
