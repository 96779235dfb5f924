/*
 * Gets saving-increase data from the investment service. Each call builds a request from this
 * source's fixed product id and client id, plus the given account. It then wraps the matched
 * standing orders and the order to create in an IncreaseSavingResponse.
 */
package sk.tb.ib.tatraandroid.tam.saving_increase

import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest
import sk.tb.mobapp.types.common.movements.TBAccountId

data class TamSavingsDataSource(
    private val investmentService: InvestmentService,
    private val tamProductId: String,
    private val clientId: Long?
) : IncreaseSavingDataSource {


    override fun loadIncreaseSavingResponse(account: TBAccountId?) =
        InvestmentIncreasePaymentRequest().apply {
            tamProductId = this@TamSavingsDataSource.tamProductId
            accountId = account
            // clientId may be null and is set on the request as it is.
            clientId = this@TamSavingsDataSource.clientId
        }.let {
            investmentService.findStandingOrderForIncrease(it)
        }.run {
            IncreaseSavingResponse(matchedStandingOrders, orderForCreate)
        }
}
