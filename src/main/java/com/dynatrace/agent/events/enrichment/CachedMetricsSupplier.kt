/*
 * Reads values from MetricsCache and turns them into enrichment attributes, in the order set by
 * getAttributes. Values that fail range checks are left out, while a missing manufacturer, model
 * or OS version is replaced with fallback text.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.common.connectivity.findNetworkType
import com.dynatrace.agent.metrics.MetricsCache
import java.math.BigDecimal
import java.math.RoundingMode
import strings.NativeReporter

/*
 * Retrieves in-memory cached metric values for enrichment.
 */
internal class CachedMetricsSupplier(
    private val metricsCache: MetricsCache,
) : BaseMetricsSupplier() {
    private fun MutableList<EnrichmentAttribute>.addAppVersion() {
        metricsCache.appVersion?.let {
            addAttribute(NativeReporter.decode(24104), it.versionCode.toString())
            addAttribute(NativeReporter.decode(24105), it.versionName)
        }
        // The package name is added even when appVersion is null.
        addAttribute(NativeReporter.decode(24106), metricsCache.packageName)
    }

    private fun MutableList<EnrichmentAttribute>.addDeviceState() {
        val width = nonNegativeOrNull(metricsCache.screenWidth)
        val height = nonNegativeOrNull(metricsCache.screenHeight)
        // Screen size is added only as a pair, so a width of -1 drops both dimensions.
        if (width != null && height != null) {
            addAttribute(NativeReporter.decode(24107), width)
            addAttribute(NativeReporter.decode(24108), height)
        }
        addAttribute(NativeReporter.decode(24110), metricsCache.manufacturer ?: NativeReporter.decode(24109))
        addAttribute(NativeReporter.decode(24111), metricsCache.model ?: NativeReporter.decode(24109))
        addAttribute(NativeReporter.decode(24112), metricsCache.rooted)
        // Orientation is added only for codes 1 and 2, and any other code yields no attribute.
        addAttributeIfNotNull(
            NativeReporter.decode(24113),
            codeToString(metricsCache.orientation),
        )
        // Battery level is omitted when it is null or outside 0..100, for example 101.
        addAttributeIfNotNull(
            NativeReporter.decode(24114),
            validPercentage(metricsCache.batteryLevel),
        )
    }

    private fun MutableList<EnrichmentAttribute>.addLocation() {
        val lat = metricsCache.getLatitude()
        val lng = metricsCache.getLongitude()
        // Coordinates are added only when both exist, rounded half up to two decimals, so 48.216
        // becomes 48.22 and -16.374 becomes -16.37.
        if (lat != null && lng != null) {
            addAttribute(
                NativeReporter.decode(24115),
                BigDecimal(lat).setScale(2, RoundingMode.HALF_UP).toDouble(),
            )
            addAttribute(
                NativeReporter.decode(24116),
                BigDecimal(lng).setScale(2, RoundingMode.HALF_UP).toDouble(),
            )
        }
    }

    private fun MutableList<EnrichmentAttribute>.addNetworkType() {
        // No network attribute is added when findNetworkType returns null.
        addAttributeIfNotNull(
            NativeReporter.decode(24117),
            metricsCache.networkType.findNetworkType()?.let { networkTypeName(it) },
        )
    }

    private fun MutableList<EnrichmentAttribute>.addIdentifiers() {
        addAttribute(NativeReporter.decode(24118), metricsCache.platform)
        // Platform gets no fallback, so a null platform is stored as JSONObject.NULL.
        addAttribute(NativeReporter.decode(24120), metricsCache.osVersion ?: NativeReporter.decode(24119))
    }

    override fun getAttributes(): List<EnrichmentAttribute> =
        buildList<EnrichmentAttribute> {
            addDeviceState()
            addIdentifiers()
            addAppVersion()
            addLocation()
            addNetworkType()
        }
}
