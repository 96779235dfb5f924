/*
 * Merges an incoming JSONObject into an enriched container's JSON, changing that JSON in place.
 * merge first moves base keys that are absent from incoming and carry the allowed prefix into
 * mergedAttributes. It then walks every incoming key: keys new to the JSON pass through
 * fallbackSanitizers under a cap of 50, and existing keys whose value differs pass through
 * sanitizers, with their previous value kept in mergedAttributes. strictMode picks both the
 * retention rule and the allowed prefix. addedCount and droppedKeys persist across merge calls on
 * one instance, and any dropped key sets the truncated flag.
 */
package com.dynatrace.agent.events.enrichment.merge

import com.dynatrace.agent.events.enrichment.EnrichedJsonContainer
import com.dynatrace.agent.events.enrichment.EnrichmentAttribute
import com.dynatrace.agent.events.enrichment.copyJsonValue
import com.dynatrace.agent.events.enrichment.putAttribute
import com.dynatrace.agent.events.enrichment.sanitation.AttributeRetentionRule
import com.dynatrace.agent.events.enrichment.sanitation.AttributeSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.JsonAttribute
import com.dynatrace.agent.events.enrichment.sanitation.getExactKeepNameRule
import com.dynatrace.agent.events.enrichment.sanitation.getLongNameSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.getNestedValueSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.getPrefixRetentionRule
import com.dynatrace.agent.events.enrichment.sanitation.getStartsWithPrefixRule
import com.dynatrace.agent.events.enrichment.sanitation.getTruncatingSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.getUnmatchedNameSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.retainIfAnyRule
import com.dynatrace.agent.events.enrichment.sanitation.sanitizeAll
import com.dynatrace.android.agent.util.Utility
import strings.NativeReporter
import org.json.JSONObject

internal class ModifiedJsonMerger(container: EnrichedJsonContainer, private val strictMode: Boolean) {
    private val json = container.json
    /**
     * This is a new list, so additions here leave the container's own attribute list untouched.
     */
    private val mergedAttributes = container.attributes.toMutableList()
    private val droppedKeys = mutableListOf<String>()

    private val retentionRule: AttributeRetentionRule =
        if (strictMode) getStartsWithPrefixRule() else getPrefixRetentionRule()

    private val sanitizers: Array<AttributeSanitizer> = arrayOf(
        retainIfAnyRule(retentionRule, getExactKeepNameRule()),
        getNestedValueSanitizer(),
        getTruncatingSanitizer(),
    )
    private val fallbackSanitizers: Array<AttributeSanitizer> = arrayOf(
        retainIfAnyRule(retentionRule),
        getLongNameSanitizer(),
        getUnmatchedNameSanitizer(),
        getNestedValueSanitizer(),
        getTruncatingSanitizer(),
    )

    private var addedCount = 0

    private fun addAttribute(attribute: JsonAttribute) {
        json.putAttribute(attribute)
        addedCount++
    }
    private fun recordDroppedKey(key: String) {
        droppedKeys.add(key)
    }

    // Moves keys of the base object that are absent from the incoming one and carry the allowed prefix.
    private fun extractNewAttributes(
        base: JSONObject,
        incoming: JSONObject,
    ): MutableList<EnrichmentAttribute> = mutableListOf<EnrichmentAttribute>().also { result ->
        val keysToRemove = buildList {
            for (key in base.keys()) {
                if (!incoming.has(key)) {
                    val tag = NativeReporter.decode(7679)
                    if (key.hasAllowedPrefix()) {
                        result.add(EnrichmentAttribute(key, base.get(key)))
                        add(key)
                        Utility.logDebug(tag, NativeReporter.decode(7681) + key + NativeReporter.decode(7682))
                    } else {
                        Utility.logDebug(tag, NativeReporter.decode(7683) + key + NativeReporter.decode(7684))
                    }
                }
            }
        }
        // Removal waits until the key loop has ended, because removing from base while iterating
        // its keys could break the iterator.
        for (keyToRemove in keysToRemove) {
            base.remove(keyToRemove)
        }
    }

    /**
     * Read only for keys already present in json, since the org.json lookup throws for a missing
     * key.
     */
    private val JsonAttribute.isChanged get() =
        json[name] != value

    private fun String.hasAllowedPrefix(): Boolean {
        return if (strictMode) {
            startsWith(NativeReporter.decode(7685))
        } else {
            startsWith(NativeReporter.decode(7686))
        }
    }

    private val String.isMissing: Boolean
        get() = !json.has(this)

    // New attributes are capped at 50 per merger.
    private val isLimitReached get() =
        addedCount >= 50

    private fun JsonAttribute.sanitizeExisting() {
        // Unchanged values are left alone. A changed value that the sanitizers reject keeps its
        // old value in json and is only recorded as dropped.
        if (isChanged) {
            sanitizeAll(*sanitizers)?.let { sanitized ->
                moveAttribute(name, sanitized)
                Utility.logDebug(NativeReporter.decode(7689), NativeReporter.decode(7687) + name + NativeReporter.decode(7688) + sanitized)
            } ?: recordDroppedKey(name)
        }
    }

    private fun JsonAttribute.sanitizeNew() {
        // Checked before sanitizing. Once 50 keys have been added, each further new key is
        // dropped, while keys rejected by the sanitizers never count toward the cap.
        if (isLimitReached) {
            Utility.logDebug(NativeReporter.decode(7691), NativeReporter.decode(7690) + name + "'")
            recordDroppedKey(name)
        } else {
            sanitizeAll(*fallbackSanitizers)?.let { addAttribute(it) } ?: recordDroppedKey(name)
        }
    }

    private fun moveAttribute(key: String, attribute: JsonAttribute) {
        // The old value is read before the put overwrites it, so mergedAttributes keeps what the
        // key held before this merge.
        val mergedAttribute = EnrichmentAttribute(key, json[key])
        json.putAttribute(attribute)
        mergedAttributes.add(mergedAttribute)
    }

    private fun setTruncatedFlag() {
        val truncatedKey = NativeReporter.decode(7693)
        // optBoolean gives false when the key is absent or not a boolean. The flag is only ever
        // set to true here, never cleared.
        val hasTruncated = json.optBoolean(truncatedKey)
        if (droppedKeys.isNotEmpty() || hasTruncated) {
            json.put(truncatedKey, true)
        }
    }

    fun merge(incoming: JSONObject): EnrichedJsonContainer {
        // Runs before the loop, so a moved key is already gone from json. For example, with base
        // {a:1, b:2} and incoming {a:3}, b is moved out if it carries the allowed prefix, and a is
        // then handled as existing.
        mergedAttributes.addAll(extractNewAttributes(json, incoming))
        for (key in incoming.keys().asSequence().constrainOnce()) {
            val newValue = copyJsonValue(incoming[key])
            val incomingAttribute = JsonAttribute(key, newValue)
            if (key.isMissing) incomingAttribute.sanitizeNew() else incomingAttribute.sanitizeExisting()
        }
        // Called after every incoming key is handled, so droppedKeys is complete; it also still
        // holds keys dropped by earlier merge calls on this instance.
        setTruncatedFlag()
        return EnrichedJsonContainer(json, mergedAttributes)
    }
}
