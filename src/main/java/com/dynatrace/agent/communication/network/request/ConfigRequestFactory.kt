/*
 * Builds the GET request that fetches configuration. The endpoint key is parsed as the base URL.
 * Base, retry and optional-count query parameters are then added, and signUrl appends a checksum
 * over the finished query.
 */
package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.datasource.ConfigRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

internal class ConfigRequestFactory(private val appId: String) {

    fun createRequest(request: ConfigRequest): Request {
        // toHttpUrl throws IllegalArgumentException when the key is not a valid http or https URL.
        val builder = request.endPointInfo.key.toHttpUrl().newBuilder()
        builder.addBaseParams(
            endPointInfo = request.endPointInfo,
            appId = appId,
            serverTimestamp = request.localServerData.serverConfigV4.serverTimestamp,
        )
        builder.addRetryParams(request.retryInfo)
        builder.addOptionalInt(request.retryCount)
        // Signing must run last, because the checksum covers only the parameters already present.
        val url = builder.signUrl()
        return Request.Builder()
            .get()
            .url(url)
            .build()
    }
}
