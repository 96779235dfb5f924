package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.storage.db.EndPointInfo

/**
 * One dispatch unit: records bound for a single endpoint, plus whether this is the final batch.
 */
internal data class DispatchableData(
    val endPointInfo: EndPointInfo,
    val records: List<DatabaseRecord>,
    val lastBatch: Boolean,
)
