package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.common.connectivity.findNetworkType
import com.dynatrace.agent.storage.preference.MetricsDataModel
import strings.NativeReporter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Builds enrichment attributes from the stored metrics model; each helper appends to the same
 * list, so attributes() fixes the output order.
 */
internal class StoredMetricsSupplier(private val dataModel: MetricsDataModel) : BaseMetricsSupplier() {
    private fun MutableList<EnrichmentAttribute>.addAppVersion() {
        dataModel.appVersion?.apply {
            addAttribute(NativeReporter.decode(7182), versionCode.toString())
            addAttribute(NativeReporter.decode(7183), versionName)
        }
        addAttribute(NativeReporter.decode(7184), dataModel.label)
    }

    private fun MutableList<EnrichmentAttribute>.addStatusAttributes() {
        // The two sizes are added as a pair: if either is null after nonNegativeOrNull, neither is
        // added.
        val totalSize = nonNegativeOrNull(dataModel.totalSize)
        val freeSize = nonNegativeOrNull(dataModel.freeSize)
        if (freeSize != null && totalSize != null) {
            addAttribute(NativeReporter.decode(7185), totalSize)
            addAttribute(NativeReporter.decode(7186), freeSize)
        }
        // Vendor and model fall back to the same default string, so both keys are present even
        // when the model lacks them.
        addAttribute(NativeReporter.decode(7188), dataModel.vendorName ?: NativeReporter.decode(7187))
        addAttribute(NativeReporter.decode(7189), dataModel.modelName ?: NativeReporter.decode(7187))
        addAttribute(NativeReporter.decode(7190), dataModel.statusFlag)

        addAttributeIfNotNull(NativeReporter.decode(7191), dataModel.statusCode.codeToString())
        addAttributeIfNotNull(NativeReporter.decode(7192), dataModel.percentage.validPercentage())
    }

    private fun MutableList<EnrichmentAttribute>.addCoordinates() {
        val latitude = dataModel.latitude
        val longitude = dataModel.longitude
        // Coordinates are added only as a pair; one missing value drops both.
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
        // An id that findNetworkType doesn't map leaves the network attribute out.
        val networkType = findNetworkType(dataModel.networkTypeId)?.networkTypeName()
        addAttributeIfNotNull(NativeReporter.decode(7195), networkType)
    }

    private fun MutableList<EnrichmentAttribute>.addDeviceInfo() {
        addAttribute(NativeReporter.decode(7196), dataModel.deviceName)
        addAttribute(
            NativeReporter.decode(7198),
            dataModel.deviceDetails ?: NativeReporter.decode(7197)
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
