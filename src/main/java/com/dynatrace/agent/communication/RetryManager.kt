package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.network.model.RetryInfo
import com.dynatrace.agent.storage.db.EndPointInfo

internal class RetryManager {

    /**
     * A plain map with no synchronization. Equal EndPointInfo keys share one retry count.
     */
    private val retryInfos: MutableMap<EndPointInfo, RetryInfo> = mutableMapOf()

    /**
     * After removal, the next incrementRetry starts again at attempt 1.
     */
    fun removeRetryInfo(info: EndPointInfo) {
        retryInfos.remove(info)
    }

    fun getRetryInfo(info: EndPointInfo): RetryInfo? {
        return retryInfos[info]
    }

    /**
     * Increments the attempt number for the given EndPointInfo and stores it with the given reason.
     * If the attempt number is not yet present, it will create a new RetryInfo with attempt 1.
     * If the attempt number is already present, it will increment the attempt number by 1.
     */
    fun incrementRetry(info: EndPointInfo, reason: String): RetryInfo {
        // Only the attempt count carries over, and the reason is replaced. A stored attempt 2
        // becomes attempt 3.
        val retryInfo = RetryInfo(
            attempt = (retryInfos[info]?.attempt ?: 0) + 1,
            reason = reason
        )
        retryInfos[info] = retryInfo
        return retryInfo
    }
}
