/*
 * Holds one immutable snapshot of device, location, app, network and session values. Because it is
 * a data class, it gets equals, hashCode and copy across all eighteen fields.
 */
package com.dynatrace.agent.storage.preference

import com.dynatrace.agent.metrics.AppVersion

internal data class MetricsDataModel(
    val screenWidth: Int,
    val screenHeight: Int,
    val orientation: Int,
    val batteryLevel: Int,
    val latitude: Double?,
    val longitude: Double?,
    val manufacturer: String?,
    val model: String?,
    val rooted: Boolean,
    val platform: String,
    val osVersion: String?,
    val packageName: String?,
    val appVersion: AppVersion?,
    val sessionKey: String,
    val sessionId: String,
    val networkType: String,
    val active: Boolean,
    val fromCache: Boolean,
)
