/*
 * Declares suspending calls that fetch configuration and send data, each reporting its outcome as
 * a ResponseResult.
 */
package com.dynatrace.agent.communication.network.datasource

import com.dynatrace.agent.communication.network.response.ResponseResult

internal interface NetworkDataSource {
    suspend fun fetchConfig(request: ConfigRequest): ResponseResult

    suspend fun sendData(request: DataRequest): ResponseResult
}
