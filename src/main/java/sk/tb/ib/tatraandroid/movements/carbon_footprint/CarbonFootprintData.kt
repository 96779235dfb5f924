package sk.tb.ib.tatraandroid.movements.carbon_footprint

import java.io.Serializable
import java.math.BigDecimal
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionId

/**
 * Represents Carbon Footprint data for a single transaction
 */
data class CarbonFootprintData(
    val transactionId: Co2FootprintTransactionId,
    val co2Value: BigDecimal,
    val dateText: String,
    val title: String,
    val subtitle: String,
) : Serializable
