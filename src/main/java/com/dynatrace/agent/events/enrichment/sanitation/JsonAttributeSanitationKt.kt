/*
 * Builds reusable per-attribute checks and a count limiter for event attributes. Each
 * AttributeSanitizer returns the attribute, a replacement, or null to drop it, and logs a debug
 * message when it drops or truncates. retainIfAnyRule combines retention rules into one sanitizer.
 * The get functions return the single private instances, so every caller shares the same stateless
 * lambdas. limitAttributeCount runs after per-attribute sanitation and changes the context's
 * JSONObject in place.
 */
package com.dynatrace.agent.events.enrichment.sanitation

import com.dynatrace.android.agent.util.Utility
import org.json.JSONArray
import org.json.JSONObject
import strings.E

/**
 * Regex Pattern of the names that are allowed to be retained
 */
private val namePattern = Regex(E.a(37374))

private val keepNames =
    listOf(
        E.a(37375),
    )

/**
 * Both name lists are matched on the whole name through contains, not by prefix.
 */
private val exactKeepNames =
    listOf(
        E.a(37376),
        E.a(37377),
    )

private val startsWithPrefixRule =
    AttributeRetentionRule { attribute ->
        attribute.name.startsWith(E.a(37386))
    }
private val prefixRetentionRule =
    AttributeRetentionRule { attribute ->
        attribute.name.startsWith(E.a(37400))
    }

private val keepNameRule = AttributeRetentionRule { attribute -> keepNames.contains(attribute.name) }
private val exactKeepNameRule = AttributeRetentionRule { attribute -> exactKeepNames.contains(attribute.name) }

/**
 * Drops any attribute whose value is a JSONObject or JSONArray, so only flat values pass.
 */
private val nestedValueSanitizer =
    AttributeSanitizer { attribute ->
        if (attribute.value is JSONObject || attribute.value is JSONArray) {
            Utility.logDebug(
                E.a(37384),
                E.a(37382) + attribute.name + E.a(37383),
            )
            null
        } else {
            attribute
        }
    }

/**
 * A name of exactly 100 characters is kept, while 101 or more drops the attribute.
 */
private val longNameSanitizer =
    AttributeSanitizer { attribute ->
        if (attribute.name.length > 100) {
            Utility.logDebug(
                E.a(37411),
                E.a(37409) + attribute.name.length + E.a(37410) + attribute.name + "'",
            )
            null
        } else {
            attribute
        }
    }

/**
 * matchEntire needs the whole name to fit the pattern, so a name that matches only in part is
 * still dropped.
 */
private val unmatchedNameSanitizer =
    AttributeSanitizer { attribute ->
        if (namePattern.matchEntire(attribute.name) == null) {
            Utility.logDebug(
                E.a(37380),
                E.a(37379) + attribute.name,
            )
            null
        } else {
            attribute
        }
    }

/**
 * Only values other than Int, Long, Float, Double and Boolean are measured, through toString.
 * Shorter values keep their original type.
 */
private val truncatingSanitizer =
    AttributeSanitizer { attribute ->
        if (attribute.value !is Int && attribute.value !is Long && attribute.value !is Float && attribute.value !is Double &&
            attribute.value !is Boolean
        ) {
            val str = attribute.value.toString()
            if (str.length >= 5000) {
                Utility.logDebug(
                    E.a(37398),
                    E.a(37395) + attribute.name + E.a(37396) + str.length +
                        E.a(37397),
                )
                // Keeps the first 5000 characters and stores them as a String, so a 7000-character
                // value becomes 5000.
                JsonAttribute(attribute.name, str.take(5000))
            } else {
                attribute
            }
        } else {
            attribute
        }
    }

internal fun getPrefixRetentionRule(): AttributeRetentionRule = prefixRetentionRule

internal fun getKeepNameRule(): AttributeRetentionRule = keepNameRule

internal fun getExactKeepNameRule(): AttributeRetentionRule = exactKeepNameRule

internal fun getKeepNames(): List<String> = keepNames

internal fun getLongNameSanitizer(): AttributeSanitizer = longNameSanitizer

internal fun getUnmatchedNameSanitizer(): AttributeSanitizer = unmatchedNameSanitizer

internal fun getNestedValueSanitizer(): AttributeSanitizer = nestedValueSanitizer

internal fun getStartsWithPrefixRule(): AttributeRetentionRule = startsWithPrefixRule

internal fun getTruncatingSanitizer(): AttributeSanitizer = truncatingSanitizer

/**
 * Keeps at most 50 attributes whose names start with the given prefix. All further ones are removed from the
 * attributes, logged and added to the overflow attributes.
 *
 * @param context The event attributes to limit
 * @param prefix The prefix of the attribute names to count
 * @return the limited attributes in a [SanitationContext]
 */
internal fun limitAttributeCount(
    context: SanitationContext,
    prefix: String,
): SanitationContext {
    // Sorting means the 50 names kept are the first in sort order, not in insertion order. The
    // names are copied to a list first, so removing keys does not disturb the iteration.
    val attributeNames = context.attributes.keys().asSequence().filter { it.startsWith(prefix) }.sorted().toList()
    if (attributeNames.size > 50) {
        // With 53 matching names, indices 50 to 52 are removed and become three overflow
        // attributes. Each remove runs inside map when toList is called.
        val attributesToRemove =
            attributeNames.listIterator(50).asSequence().map {
                JsonAttribute(it, context.attributes.remove(it)) // removes the elements from the source
            }.toList()

        Utility.logDebug(E.a(37393), E.a(37390) + prefix + E.a(37391) + attributeNames.size + E.a(37392) + attributesToRemove)

        context.overflowAttributes.addAll(attributesToRemove)
    }

    return context
}

/**
 * Keeps an attribute as soon as one rule accepts it, checking the rules in the given order. With
 * no rules, every attribute is dropped.
 */
internal fun retainIfAnyRule(vararg rules: AttributeRetentionRule) =
    AttributeSanitizer { attribute ->
        for (rule in rules) {
            if (rule.shouldRetain(attribute)) {
                return@AttributeSanitizer attribute
            }
        }

        Utility.logDebug(E.a(37407), E.a(37405) + attribute.name + E.a(37406))
        return@AttributeSanitizer null
    }
