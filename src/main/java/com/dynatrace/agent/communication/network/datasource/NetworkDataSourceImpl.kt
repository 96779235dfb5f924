/*
 * Runs configuration fetches and data uploads over HTTP and turns each outcome into a
 * ResponseResult. Both public methods take the same path: check connectivity, build an OkHttp
 * request with their factory, execute it synchronously, then pass the response to parseResponse,
 * which picks TooManyRequests, UnexpectedError, Success or Retry. When offline, no call is made
 * and a Retry without configuration is returned. An exception thrown while building, executing or
 * parsing becomes UnexpectedError.
 */
package com.dynatrace.agent.communication.network.datasource

import com.dynatrace.agent.common.connectivity.NetworkConnectivityChecker
import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.network.request.ConfigRequestFactory
import com.dynatrace.agent.communication.network.request.DataRequestFactory
import com.dynatrace.agent.communication.network.response.ConfigurationsParser
import com.dynatrace.agent.communication.network.response.ResponseResult
import com.dynatrace.agent.communication.network.response.isOk
import com.dynatrace.agent.communication.network.response.isRetriable
import com.dynatrace.agent.communication.network.response.isTooManyRequests
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.android.agent.util.Utility
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.Call
import okhttp3.Response
import strings.E

internal class NetworkDataSourceImpl(
    private val callFactory: Call.Factory,
    private val configRequestFactory: ConfigRequestFactory,
    private val dataRequestFactory: DataRequestFactory,
    private val configurationsParser: ConfigurationsParser,
    private val connectivityChecker: NetworkConnectivityChecker,
) : NetworkDataSource {
    /**
     * Class-level tag used as the first argument of offline Retry results. Each method shadows it
     * with a local log tag, which is why this.tag is written out below.
     */
    private val tag = E.a(65595)

    override suspend fun fetchConfig(request: ConfigRequest): ResponseResult {
        val tag = E.a(65605)

        return try {
            // Checked first, so no request is built or executed while offline.
            if (connectivityChecker.isConnected()) {
                val fetchConfigRequest = configRequestFactory.createRequest(request)

                Utility.logDebug(tag, E.a(65606) + fetchConfigRequest)

                parseResponse(
                    callFactory.newCall(fetchConfigRequest).execute(),
                    request.localServerData,
                    request.endPointInfo,
                )
            } else {
                Utility.logDebug(tag, E.a(65607))
                // There is no configuration to pass here because no response was received.
                ResponseResult.Retry(this.tag, null)
            }
        } catch (e: Exception) {
            // This one catch covers failures from request creation, execute and response parsing,
            // and reports them all as UnexpectedError.
            Utility.logError(tag, E.a(65608), e)
            ResponseResult.UnexpectedError
        }
    }

    override suspend fun sendData(request: DataRequest): ResponseResult {
        val tag = E.a(65609)

        return try {
            if (connectivityChecker.isConnected()) {
                val sendDataRequest = dataRequestFactory.createRequest(request)

                Utility.logDebug(tag, E.a(65610) + sendDataRequest)
                Utility.logDebug(tag, E.a(65611) + request.payload)

                // execute blocks the calling thread until the response arrives. The suspend
                // modifier alone does not move this work off the caller's thread.
                val response = callFactory.newCall(sendDataRequest).execute()

                parseResponse(response, request.localServerData, request.endPointInfo)
            } else {
                Utility.logDebug(tag, E.a(65612))
                ResponseResult.Retry(this.tag, null)
            }
        } catch (e: Exception) {
            Utility.logError(tag, E.a(65613), e)
            ResponseResult.UnexpectedError
        }
    }

    private fun parseResponse(
        response: Response,
        data: LocalServerData,
        info: EndPointInfo,
    ): ResponseResult {
        val tag = E.a(65596)

        // The branch order decides the result. A throttled response is matched first, so it gets a
        // wait period instead of a generic error. isOk is tested only after the body has parsed
        // into a configuration.
        return when {
            // Server asks to wait before the next request
            response.isTooManyRequests() -> {
                val retryAfterHeader = response.headers[E.a(65597)]
                // A missing or non-numeric header gives null and falls back to defaultRetryAfter.
                // For example, a header value of 30 gives a 30-second period.
                val retryAfterSeconds = retryAfterHeader?.toLongOrNull()
                val retryAfterPeriod = retryAfterSeconds?.toDuration(DurationUnit.SECONDS)
                    ?: defaultRetryAfter()

                Utility.logDebug(tag, E.a(65598) + retryAfterSeconds)

                ResponseResult.TooManyRequests(retryAfterPeriod)
            }

            // Transient Error
            response.isRetriable() -> {
                // The body is read only for the log. The result is UnexpectedError whatever the
                // body contains.
                val payload = response.body?.string()

                Utility.logDebug(tag, E.a(65600) + response.code + E.a(65599) + payload)

                ResponseResult.UnexpectedError
            }

            // Parse the configuration from the response body
            else -> {
                val payload = response.body?.string()
                // A response without a body cannot be parsed, so it ends as UnexpectedError.
                if (payload == null) {
                    Utility.logDebug(tag, E.a(65601) + response.code)
                    return ResponseResult.UnexpectedError
                }

                // Parsing also uses the local server data and endpoint info. A null result becomes
                // UnexpectedError whatever the status code.
                val latestConfig = configurationsParser.parseResponse(payload, data, info)
                if (latestConfig == null) {
                    Utility.logDebug(tag, E.a(65602) + response.code + E.a(65599) + payload)
                    return ResponseResult.UnexpectedError
                }

                // A parsed configuration is returned in both cases: as Success when the status is
                // OK, and otherwise inside a Retry.
                if (response.isOk()) {
                    Utility.logDebug(tag, E.a(65603) + payload)
                    ResponseResult.Success(latestConfig)
                } else {
                    Utility.logDebug(tag, E.a(65604) + response.code + E.a(65599) + payload)
                    // The status code is turned into text for the first argument, so a code of 400
                    // becomes "400".
                    ResponseResult.Retry(response.code.toString(), latestConfig)
                }
            }
        }
    }
}
