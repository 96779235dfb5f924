/*
 * Declares queries for whether a network is connected and of which type.
 */
package com.dynatrace.agent.common.connectivity

interface NetworkConnectivityChecker {
    fun isConnected(): Boolean
    fun getNetworkType(): NetworkType
}
