/*
 * Serializes a TouchUserInteraction into a JSONObject. It holds two fixed entries, the secondary
 * element's fields when present, the primary element's fields, and a JSON array with one x/y
 * object per event in list order.
 */
package com.dynatrace.agent.userinteraction.model

import org.json.JSONArray
import org.json.JSONObject
import strings.NativeReporter

/**
 * Extension function to convert TouchUserInteraction to JSONObject.
 */

internal fun TouchUserInteraction.toJson(): JSONObject {
    val touchList = events
    val touches =
        touchList.map {
            JSONObject().apply {
                // toInt truncates toward zero, so 12.9 becomes 12.
                put(NativeReporter.get(36843), it.x.toInt())
                put(NativeReporter.get(36844), it.y.toInt())
            }
        }

    return JSONObject().apply {
        put(NativeReporter.get(36845), true)
        put(NativeReporter.get(36846), NativeReporter.get(36847))

        // When secondaryElement is null, its three keys are absent.
        secondaryElement?.let { secondElement ->
            put(NativeReporter.get(36848), secondElement.text)
            put(NativeReporter.get(36849), secondElement.className)
            put(NativeReporter.get(36850), secondElement.uniqueId)
        }

        put(NativeReporter.get(36851), primaryElement.text)
        put(NativeReporter.get(36852), primaryElement.className)
        put(NativeReporter.get(36853), primaryElement.uniqueId)

        put(NativeReporter.get(36854), JSONArray(touches))
    }
}
