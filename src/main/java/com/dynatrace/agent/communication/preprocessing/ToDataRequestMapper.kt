/*
 * Converts a DispatchableData batch into a network DataRequest. The records are serialized into
 * the payload by the body mapper, and retry information is looked up from the retry manager for
 * the batch's endpoint. The caller's retryCount is passed through unchanged and may be null.
 */
package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.RetryManager
import com.dynatrace.agent.communication.mapper.DbRecordsToRequestBodyMapper
import com.dynatrace.agent.communication.network.datasource.DataRequest

internal class ToDataRequestMapper(
    private val bodyMapper: DbRecordsToRequestBodyMapper,
    private val retryManager: RetryManager,
) {
    fun map(
        data: DispatchableData,
        localServerData: LocalServerData,
        retryCount: Int?,
    ): DataRequest =
        DataRequest(
            endPointInfo = data.endPointInfo,
            payload = bodyMapper.toRequestBody(data.records),
            isCompressed = data.lastBatch,
            localServerData = localServerData,
            retryInfo = retryManager.getRetryInfo(data.endPointInfo),
            retryCount = retryCount,
        )
}
