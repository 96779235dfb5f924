/*
 * Telemetry service holding an event type with key, count and optional segmentation.
 */
package com.bribetra.dot.core.telemetry

internal class CountlyService {

    data class Event(
        val key: String,
        val count: Int,
        val segmentation: Map<String, String>? = null,
    )
}
