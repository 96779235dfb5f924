package sk.tb.ib.tatraandroid.tam.saving_increase

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import sk.tb.mobapp.parent.ParentService
import sk.tb.mobapp.parent.types.ChildStandingOrderRequest
import sk.tb.mobapp.parent.types.ChildStandingOrderResponse
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.common.movements.TBAccountId

class ParentSectionSavingsDataSourceTest {

    /**
     * A parent's saving for a child asks for the orders between the chosen parent account and the
     * child's account, and offers the matched orders' source accounts and the order to create.
     */
    @Test
    fun theChildsOrdersFromTheParentsAccountAreOffered() {
        val parent = TBAccountId("SK02")
        val child = TBAccountId("SK03")
        val forCreate = StandingOrder()
        var sent: ChildStandingOrderRequest? = null
        val service = Proxy.newProxyInstance(
            ParentService::class.java.classLoader, arrayOf(ParentService::class.java)
        ) { _, _, args ->
            sent = args[0] as ChildStandingOrderRequest
            ChildStandingOrderResponse().apply {
                matchedStandingOrders = listOf(StandingOrder().apply { accountFrom = parent })
                orderForCreate = forCreate
            }
        } as ParentService

        val response = ParentSectionSavingsDataSource(service, child).loadIncreaseSavingResponse(parent)

        assertEquals(parent, sent!!.parentAccount)
        assertEquals(child, sent!!.childAccount)
        assertEquals(listOf(parent), response.collectAccountsFrom())
        assertEquals(forCreate, response.orderForCreate)
    }
}
