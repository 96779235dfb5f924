/*
 * Carries one data upload: the endpoint, the payload text with a flag telling whether it is
 * compressed, the local server data, and an optional retry info and retry count.
 */
package com.dynatrace.agent.communication.network.datasource

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.network.model.RetryInfo
import com.dynatrace.agent.storage.db.EndPointInfo

internal class DataRequest(
    val endPointInfo: EndPointInfo,
    val payload: String,
    val isCompressed: Boolean,
    val localServerData: LocalServerData,
    val retryInfo: RetryInfo?,
    val retryCount: Int?,
)
