package sk.tb.ib.tatraandroid.tam.saving_increase

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentResponse
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.common.movements.TBAccountId

class TamSavingsDataSourceTest {

    @Test
    fun increaseOptionsOfTheProductOfferTheOrdersSourceAccounts() {
        val from = TBAccountId("SK01")
        var sent: InvestmentIncreasePaymentRequest? = null
        val service = Proxy.newProxyInstance(
            InvestmentService::class.java.classLoader, arrayOf(InvestmentService::class.java)
        ) { _, _, args ->
            sent = args[0] as InvestmentIncreasePaymentRequest
            InvestmentIncreasePaymentResponse().apply {
                matchedStandingOrders = listOf(StandingOrder(), StandingOrder().apply { accountFrom = from })
            }
        } as InvestmentService

        val response = TamSavingsDataSource(service, "fund-1", 5L).loadIncreaseSavingResponse(null)

        assertEquals("fund-1", sent!!.tamProductId)
        assertEquals(5L, sent!!.clientId)
        assertEquals(listOf(from), response.collectAccountsFrom())
        assertEquals(null, response.orderForCreate)
    }
}
