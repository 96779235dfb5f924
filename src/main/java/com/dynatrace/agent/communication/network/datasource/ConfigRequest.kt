/*
 * Carries what one configuration fetch needs: the endpoint, the local server data, and a retry
 * info and retry count that may each be null.
 */
package com.dynatrace.agent.communication.network.datasource

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.network.model.RetryInfo
import com.dynatrace.agent.storage.db.EndPointInfo

internal class ConfigRequest(
    val endPointInfo: EndPointInfo,
    val localServerData: LocalServerData,
    val retryInfo: RetryInfo?,
    val retryCount: Int?,
)
