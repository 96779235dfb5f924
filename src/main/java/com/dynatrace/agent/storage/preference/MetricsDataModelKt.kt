/*
 * Builds a MetricsDataModel by combining device, app and network values read from a MetricsCache
 * receiver with session values from a SessionInformationMetrics argument. No state is kept, so
 * each call reads the current values from both sources.
 */
package com.dynatrace.agent.storage.preference

import com.dynatrace.agent.metrics.MetricsCache
import com.dynatrace.agent.metrics.SessionInformationMetrics

/**
 * Latitude and longitude come from getter calls on the cache, not from properties. sessionId,
 * sessionKey, active and fromCache are taken only from metrics, so the cache never supplies them.
 */
internal fun MetricsCache.fromCaches(metrics: SessionInformationMetrics): MetricsDataModel =
    MetricsDataModel(
        screenWidth = this.screenWidth,
        screenHeight = this.screenHeight,
        orientation = this.orientation,
        batteryLevel = this.batteryLevel,
        latitude = this.getLatitude(),
        longitude = this.getLongitude(),
        manufacturer = this.manufacturer,
        model = this.model,
        rooted = this.rooted,
        platform = this.platform,
        osVersion = this.osVersion,
        packageName = this.packageName,
        appVersion = this.appVersion,
        networkType = this.networkType,
        sessionId = metrics.sessionId,
        sessionKey = metrics.sessionKey,
        active = metrics.active,
        fromCache = metrics.fromCache,
    )
