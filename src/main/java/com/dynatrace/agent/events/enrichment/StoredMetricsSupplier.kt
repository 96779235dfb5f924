/*
 * Turns the stored MetricsDataModel snapshot into a list of enrichment attributes. getAttributes
 * builds a new list on each call by running five private extension helpers in a fixed order:
 * status, device, app version, coordinates, then network. The list order follows that sequence,
 * and each helper reads dataModel directly and appends to the list being built.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.common.connectivity.findNetworkType
import com.dynatrace.agent.storage.preference.MetricsDataModel
import strings.NativeReporter
import java.math.BigDecimal
import java.math.RoundingMode

internal class StoredMetricsSupplier(private val dataModel: MetricsDataModel) : BaseMetricsSupplier() {
    /**
     * Version code and name are added together, and only when appVersion is non-null; the package
     * name is added in every case.
     */
    private fun MutableList<EnrichmentAttribute>.addAppVersion() {
        dataModel.appVersion?.apply {
            addAttribute(NativeReporter.decode(7182), versionCode.toString())
            addAttribute(NativeReporter.decode(7183), versionName)
        }
        addAttribute(NativeReporter.decode(7184), dataModel.packageName)
    }

    private fun MutableList<EnrichmentAttribute>.addStatusAttributes() {
        val totalSize = nonNegativeOrNull(dataModel.screenWidth)
        val freeSize = nonNegativeOrNull(dataModel.screenHeight)
        // Both dimensions are written as a pair, so if either nonNegativeOrNull result is null,
        // neither is added.
        if (freeSize != null && totalSize != null) {
            addAttribute(NativeReporter.decode(7185), totalSize)
            addAttribute(NativeReporter.decode(7186), freeSize)
        }
        // Manufacturer and model fall back to the same decoded default when null, so these two
        // keys are present on every call.
        addAttribute(NativeReporter.decode(7188), dataModel.manufacturer ?: NativeReporter.decode(7187))
        addAttribute(NativeReporter.decode(7189), dataModel.model ?: NativeReporter.decode(7187))
        addAttribute(NativeReporter.decode(7190), dataModel.rooted)

        addAttributeIfNotNull(NativeReporter.decode(7191), codeToString(dataModel.orientation))
        addAttributeIfNotNull(NativeReporter.decode(7192), validPercentage(dataModel.batteryLevel))
    }

    private fun MutableList<EnrichmentAttribute>.addCoordinates() {
        val latitude = dataModel.latitude
        val longitude = dataModel.longitude
        // Coordinates are written only as a pair, each rounded half-up to two decimals, so
        // 48.20663 becomes 48.21.
        if (latitude != null && longitude != null) {
            addAttribute(
                NativeReporter.decode(7193),
                BigDecimal(latitude).setScale(2, RoundingMode.HALF_UP).toDouble()
            )
            addAttribute(
                NativeReporter.decode(7194),
                BigDecimal(longitude).setScale(2, RoundingMode.HALF_UP).toDouble()
            )
        }
    }

    private fun MutableList<EnrichmentAttribute>.addNetworkType() {
        // The name is null whenever findNetworkType returns null, and then networkTypeName is not
        // called.
        val networkType = dataModel.networkType.findNetworkType()?.let { networkTypeName(it) }
        addAttributeIfNotNull(NativeReporter.decode(7195), networkType)
    }

    private fun MutableList<EnrichmentAttribute>.addDeviceInfo() {
        addAttribute(NativeReporter.decode(7196), dataModel.platform)
        addAttribute(
            NativeReporter.decode(7198),
            dataModel.osVersion ?: NativeReporter.decode(7197)
        )
    }

    override fun getAttributes(): List<EnrichmentAttribute> = buildList {
        addStatusAttributes()
        addDeviceInfo()
        addAppVersion()
        addCoordinates()
        addNetworkType()
    }
}
