/*
 * Bundles one endpoint's stored event records with a flag telling whether this is the last batch.
 */
package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventRecord

internal data class DispatchableData(
    val endPointInfo: EndPointInfo,
    val records: List<EventRecord>,
    val lastBatch: Boolean,
)
