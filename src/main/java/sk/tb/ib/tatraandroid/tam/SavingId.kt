package sk.tb.ib.tatraandroid.tam

import sk.tb.mobapp.investment.types.InvestmentType
import java.io.Serializable

/**
 * Identifies one TAM product (a fund and its investment type) for the detail screens.
 */
data class SavingId(
    val fundId: String,
    val investmentType: InvestmentType,
) : Serializable
