package com.dynatrace.agent.events.enrichment.sanitation

import com.dynatrace.agent.events.enrichment.sanitize
import org.json.JSONObject
import strings.E

/**
 * Sanitizes the attributes of a JSON object by applying a series of checks to ensure they meet specified criteria.
 *
 * This function performs several sanitation steps on the provided JSON object:
 * - Checks the retention rules for attributes and removes those that do not meet
 *   the criteria using a set of [AttributeRetentionRule]s.
 * - Checks if the length of the keys is at most 100
 * - Checks if the keys match the allowed name pattern.
 * - Removes any nested JSON objects or arrays.
 * - Truncates the string form of non-primitive values to a maximum length of 5000 characters if they exceed this limit.
 * - Moves attributes beyond the limit of 50 into the overflow attributes.
 *
 * @param attributes The JSON object containing key-value pairs to be sanitized.
 * @return A [SanitationContext] object containing the sanitized attributes and any overflow attributes.
 */
internal fun sanitizeEventAttributes(attributes: JSONObject): SanitationContext {
    // limitAttributeCount counts only attributes that survived sanitize, so attributes dropped
    // earlier never use up the 50 slots.
    val context = limitAttributeCount(
        attributes.sanitize(
            retainIfAnyRule(getKeepNameRule(), getPrefixRetentionRule()),
            getLongNameSanitizer(),
            getUnmatchedNameSanitizer(),
            getNestedValueSanitizer(),
            getTruncatingSanitizer(),
        ),
        E.a(2137),
    )

    // The flag is put after limiting, so it is never moved to overflow.
    if (context.overflowAttributes.isNotEmpty()) {
        context.attributes.put(E.a(2138), true)
    }

    return context
}

/**
 * Follows the same steps as sanitizeEventAttributes, but uses the startsWith rule, its own count
 * prefix and its own flag key.
 */
internal fun sanitizeCustomAttributes(attributes: JSONObject): SanitationContext {
    val context = limitAttributeCount(
        attributes.sanitize(
            retainIfAnyRule(getKeepNameRule(), getStartsWithPrefixRule()),
            getLongNameSanitizer(),
            getUnmatchedNameSanitizer(),
            getNestedValueSanitizer(),
            getTruncatingSanitizer(),
        ),
        E.a(2140),
    )

    if (context.overflowAttributes.isNotEmpty()) {
        context.attributes.put(E.a(2141), true)
    }

    return context
}
