/*
 * Outcomes of handling a server response: a successful update, an unexpected error, throttling
 * with a wait time, or a retry reason that may still carry an update.
 */
package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.communication.api.ServerDataUpdate
import kotlin.time.Duration

internal sealed class ResponseResult {
    data class Success(val update: ServerDataUpdate) : ResponseResult()

    data object UnexpectedError : ResponseResult()

    data class TooManyRequests(val retryAfter: Duration) : ResponseResult()

    data class Retry(val reason: String, val update: ServerDataUpdate?) : ResponseResult()
}
