package sk.tb.ib.tatraandroid.tam

import sk.tb.mobapp.investment.types.InvestmentCheckClientResponse
import sk.tb.mobapp.investment.types.InvestmentFlagsResponse
import sk.tb.mobapp.investment.types.ProductType

/**
 * What a TAM process start has loaded: the client check (or the lump-sum preconditions, which
 * answer in the same form), the client's flags, and which product the process opens.
 */
data class TamProcessStartData(
    val checkClient: InvestmentCheckClientResponse,
    val flags: InvestmentFlagsResponse,
    val productType: ProductType,
)
