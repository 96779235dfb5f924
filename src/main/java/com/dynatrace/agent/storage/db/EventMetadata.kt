package com.dynatrace.agent.storage.db

/**
 * What batching needs of a stored event without loading its JSON; size is the JSON's length in
 * bytes.
 */
data class EventMetadata(
    val id: Long,
    val timestamp: Long,
    val isFatal: Boolean,
    val size: Int,
)
