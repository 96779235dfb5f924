package sk.tb.ib.tatraandroid.tam.saving_increase

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.standingorder.types.StandingOrderRequestBase
import sk.tb.mobapp.types.common.movements.Iban
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class ParentSectionSavingsDataSourceTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A parent's saving for a child: the bank offers the order to create from the chosen parent
     * account to the child's account; once the parent creates it, it is among the child's orders
     * from that account, and from any account, but not among those from another.
     */
    @Test
    fun theChildsOrdersFromTheParentsAccountAreOffered() {
        singletons.pairOn(bank)
        val parent = TBAccountId("ACC-1")
        val source = ParentSectionSavingsDataSource(singletons.api.getParentService(), TBAccountId("ACC-3"))
        val offer = source.loadIncreaseSavingResponse(parent)
        val create = offer.orderForCreate!!
        singletons.api.getStandingOrderService().createStandingOrder(StandingOrderRequestBase().apply {
            accountFrom = create.accountFrom
            accountNumber = Iban(create.recipientIban)
            name = create.name
            amount = BigDecimal("20.00")
            dayOfPayment = 1
        })

        assertEquals(listOf(parent, "SK451100000000263333333"), listOf(create.accountFrom, create.recipientIban))
        assertEquals(emptyList<Any>(), offer.standingOrders)
        assertEquals(listOf(parent), source.loadIncreaseSavingResponse(parent).collectAccountsFrom())
        assertEquals(listOf(parent), source.loadIncreaseSavingResponse(null).collectAccountsFrom())
        assertEquals(emptyList<Any>(), source.loadIncreaseSavingResponse(TBAccountId("ACC-2")).standingOrders)
    }
}
