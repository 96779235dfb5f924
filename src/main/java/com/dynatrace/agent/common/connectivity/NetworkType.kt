package com.dynatrace.agent.common.connectivity

/**
 * The kind of network the device is connected to, as the agent reports it.
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    NONE,
}
