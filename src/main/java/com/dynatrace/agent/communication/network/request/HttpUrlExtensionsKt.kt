/*
 * Extension functions that fill an OkHttp URL builder with query parameters. Each adder returns
 * the same builder through apply, so calls chain and parameters appear in call order. signUrl must
 * come last: it builds the URL, checksums the query text so far and returns a finished HttpUrl
 * rather than a builder.
 */
@file:JvmName("HttpUrlExtensionsKt")

package com.dynatrace.agent.communication.network.request

import com.dynatrace.agent.communication.network.model.RetryInfo
import com.dynatrace.agent.storage.db.EndPointInfo
import java.util.zip.CRC32
import okhttp3.HttpUrl
import strings.E

internal fun HttpUrl.Builder.addBaseParams(
    endPointInfo: EndPointInfo,
    appId: String,
    serverTimestamp: Long,
) = apply {
    addQueryParameter(E.a(33190), E.a(33191))
    addQueryParameter(E.a(33192), E.a(33193))
    addQueryParameter(E.a(33194), E.a(33195))
    addQueryParameter(E.a(33196), appId)
    addQueryParameter(E.a(33197), endPointInfo.url)
    addQueryParameter(E.a(33198), serverTimestamp.toString())
}

internal fun HttpUrl.Builder.addBodyParams(
    bodyBytes: ByteArray,
    compression: Compression,
    type: String?,
    currentTimestamp: () -> Number,
) = apply {
    addQueryParameter(E.a(33203), E.a(33204))
    if (type != null) {
        addQueryParameter(E.a(33205), type)
    }
    // The checksum covers the bytes as sent, so a compressed body is checked after compression.
    addQueryParameter(E.a(33206), bodyBytes.crc32Checksum())
    if (compression != Compression.UNCOMPRESSED) {
        addQueryParameter(E.a(33207), compression.value)
    }
    // A fractional Number such as 1.7 becomes 1 here.
    addQueryParameter(E.a(33208), currentTimestamp().toLong().toString())
}

/**
 * A null retryInfo adds nothing, and a null reason adds only the attempt.
 */
internal fun HttpUrl.Builder.addRetryParams(retryInfo: RetryInfo?) = apply {
    if (retryInfo != null) {
        addQueryParameter(E.a(33210), retryInfo.attempt.toString())
        if (retryInfo.reason != null) {
            addQueryParameter(E.a(33211), retryInfo.reason)
        }
    }
}

internal fun HttpUrl.Builder.addOptionalInt(
    integer: Int?,
) = apply {
    if (integer != null) {
        addQueryParameter(E.a(33213), integer.toString())
    }
}

// Appends a CRC32 checksum of the built URL's query
internal fun HttpUrl.Builder.signUrl() = let {
    val urlKey = build()
    // If no parameters were added, the query and the checksum are null, and OkHttp then adds the
    // name with no value.
    val checksum = urlKey.query?.encodeToByteArray()?.crc32Checksum()
    urlKey
        .newBuilder()
        .addQueryParameter(E.a(33215), checksum)
        .addQueryParameter(E.a(33216), E.a(33217))
        .build()
}

internal fun ByteArray.crc32Checksum(): String {
    val crc32 = CRC32()
    crc32.update(this)
    // CRC32.value holds an unsigned 32-bit result in a Long, so the string is a decimal from 0 to
    // 4294967295.
    return crc32.value.toString()
}
