package com.dynatrace.agent.communication.network.request

/**
 * How a data request's body is encoded; value is sent as a query parameter for compressed bodies.
 */
internal enum class Compression(val value: String) {
    UNCOMPRESSED("none"),
    GZIP("gzip"),
}
