/*
 * Provides helpers for org.json objects: deep copies, a lenient Boolean lookup, a key substring
 * test and sanitizing. sanitize copies each value deeply and passes it through all the given
 * sanitizers. It splits the results into a new object of kept attributes and a list of rejected
 * ones, leaving the source object unchanged.
 */
@file:JvmName("JsonObjectExtensionsKt")

package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.events.enrichment.sanitation.AttributeSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.JsonAttribute
import com.dynatrace.agent.events.enrichment.sanitation.SanitationContext
import com.dynatrace.agent.events.enrichment.sanitation.sanitizeAll
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only JSONArray and JSONObject are rebuilt recursively; other values, including JSONObject.NULL,
 * are returned as they are.
 */
internal fun copyJsonValue(value: Any): Any =
    when (value) {
        is JSONArray -> value.copyJsonArray()
        is JSONObject -> value.copyJsonObject()
        else -> value
    }

internal fun JSONArray.copyJsonArray(): JSONArray {
    val result = JSONArray()
    for (index in 0 until length()) {
        result.put(copyJsonValue(get(index)))
    }
    return result
}

internal fun JSONObject.copyJsonObject(): JSONObject {
    val result = JSONObject()
    keys().forEach { key ->
        val value = get(key)
        result.put(key, copyJsonValue(value))
    }
    return result
}

internal fun JSONObject.getBooleanSafe(key: String): Boolean =
    try {
        when {
            // Only a real Boolean counts, so a string "true" or a number yields false, as does a
            // missing key.
            has(key) -> get(key) as? Boolean ?: false
            else -> false
        }
    } catch (e: JSONException) {
        false
    }

internal fun JSONObject.hasKeyContaining(substring: String): Boolean =
    keys().asSequence().any { it.contains(substring) }

internal fun JSONObject.putAttribute(attribute: JsonAttribute): JSONObject = put(attribute.name, attribute.value)

internal fun JSONObject.sanitize(
    vararg sanitizers: AttributeSanitizer,
): SanitationContext {
    val result = JSONObject()
    val rejected = mutableListOf<JsonAttribute>()

    for (key in keys()) {
        val rawValue = get(key)
        val clonedValue = copyJsonValue(rawValue)
        val attribute = JsonAttribute(key, clonedValue)

        // A null result from sanitizeAll means rejection, and the rejected entry keeps the copied
        // value, not the original.
        attribute.sanitizeAll(*sanitizers)?.let(result::putAttribute)
            ?: rejected.add(attribute)
    }

    return SanitationContext(result, rejected)
}
