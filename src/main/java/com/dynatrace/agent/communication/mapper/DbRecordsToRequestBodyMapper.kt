package com.dynatrace.agent.communication.mapper

import com.dynatrace.agent.storage.db.EventRecord

/**
 * Joins a batch of stored events into one request body.
 */
internal interface DbRecordsToRequestBodyMapper {
    val batchSize: Int

    fun toRequestBody(list: List<EventRecord>): String
}
