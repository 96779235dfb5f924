/*
 * Builds the POST request that uploads a payload. The constructor flag decides whether the payload
 * is compressed (tagged GZIP) or sent as plain encoded bytes. The same bytes feed both the request
 * body and the CRC32 body parameter, so the checksum describes exactly what is sent. Query
 * parameters follow the configuration request's order, with the body parameters between the base
 * and retry parameters, and signUrl runs last.
 */
package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.compress
import com.dynatrace.agent.communication.network.datasource.DataRequest
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import strings.E

internal class DataRequestFactory(
    private val appId: String,
    private val timestampProvider: () -> Number,
    private val compress: Boolean,
) {

    fun createRequest(request: DataRequest): Request {
        // Bytes, media type and compression tag are chosen together, so the URL's compression
        // parameter always matches the body.
        val (bytes, mediaType, compression) =
            if (compress) {
                Triple(request.payload.compress(), E.a(19690).toMediaType(), Compression.GZIP)
            } else {
                Triple(request.payload.encodeToByteArray(), E.a(19691).toMediaType(), Compression.UNCOMPRESSED)
            }

        val headers =
            Headers
                .Builder()
                .add(E.a(19692), E.a(19693))
                .build()

        val body = bytes.toRequestBody(mediaType)

        val builder = request.endPointInfo.key.toHttpUrl().newBuilder()
        builder.addBaseParams(
            endPointInfo = request.endPointInfo,
            appId = appId,
            serverTimestamp = request.localServerData.serverConfigV4.serverTimestamp,
        )
        builder.addBodyParams(
            bodyBytes = bytes,
            compression = compression,
            type = if (request.isCompressed) E.a(19694) else null,
            currentTimestamp = timestampProvider,
        )
        builder.addRetryParams(request.retryInfo)
        builder.addOptionalInt(request.retryCount)
        val url = builder.signUrl()

        return Request.Builder()
            .post(body)
            .headers(headers)
            .url(url)
            .build()
    }
}
