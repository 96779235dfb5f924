package com.dynatrace.agent.events.enrichment.sanitation

/**
 * Runs all given [AttributeSanitizer] on the given [JsonAttribute]
 * @param sanitizers The Sanitizers to run on the [JsonAttribute]
 * @return The Sanitized [JsonAttribute] or null if it should be dropped
 */
internal fun JsonAttribute.sanitizeAll(
    vararg sanitizers: AttributeSanitizer,
): JsonAttribute? {
    // With no sanitizers, the input attribute is returned unchanged.
    var resultAttribute: JsonAttribute = this

    for (sanitizer in sanitizers) {
        // Each sanitizer receives the previous sanitizer's output; the first null drops the
        // attribute and skips the rest.
        resultAttribute = sanitizer.sanitize(resultAttribute) ?: return null
    }
    return resultAttribute
}
