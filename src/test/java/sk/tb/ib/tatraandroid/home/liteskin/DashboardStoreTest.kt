package sk.tb.ib.tatraandroid.home.liteskin

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DashboardStoreTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The lite dashboard loads the shop payments that wait as its 3-D Secure requests (as DashboardLiteFragment loads and observes them). */
    @Test
    fun theDashboardLoadsTheWaitingShopPayments() {
        TatraApp.singletons.pairOn(bank)
        val store = TatraApp.singletons.appDataStore()
        val transactions = store.ecommerceTransactions()
        transactions.observeForever { }
        store.loadEcommerceTransactions()
        idleUntil { transactions.value is NetworkData.Value }

        val shown = (transactions.value as NetworkData.Value).value.transactions
            .map { listOf(it.transactionId, it.merchantName, it.amount, it.currency) }
        assertEquals(listOf(listOf("EC-2026-0042", "Knihy Online", BigDecimal("24.90"), "EUR")), shown)
    }
}
