package com.dynatrace.agent.storage.preference

import com.dynatrace.agent.storage.db.EndPointInfo

/**
 * The endpoint that the stored events and configuration belong to.
 */
internal interface EndPointInfoDataSource {
    suspend fun getEndPointInfo(): EndPointInfo?

    suspend fun saveEndPointInfo(info: EndPointInfo)
}
