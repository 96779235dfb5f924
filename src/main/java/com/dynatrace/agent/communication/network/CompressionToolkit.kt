/*
 * Gzips a string's UTF-8 bytes in memory. Closing the writer through use finishes the gzip stream,
 * so the bytes are read only after the stream is complete.
 */
package com.dynatrace.agent.communication.network

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream

internal fun String.compress(): ByteArray {
    val byteStream = ByteArrayOutputStream()
    val zippedOut = GZIPOutputStream(byteStream)
    BufferedWriter(OutputStreamWriter(zippedOut, Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { it.write(this) }
    return byteStream.toByteArray()
}
