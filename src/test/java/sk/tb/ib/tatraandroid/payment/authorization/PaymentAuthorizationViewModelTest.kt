package sk.tb.ib.tatraandroid.payment.authorization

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

/**
 * The screen itself stops here in its binding, whose toolbar and loading includes are named by
 * hidden strings (67620/67621), so its view model is tested, with the id that the dashboard's
 * request hands the screen.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentAuthorizationViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The request shows its shop; rejected, the bank no longer lists it as waiting. */
    @Test
    fun aRejectedRequestWaitsNoLonger() {
        val singletons = TatraApp.singletons
        singletons.pairOn(bank)
        val viewModel = PaymentAuthorizationViewModel(singletons.api().getECommerceService(), singletons.appDataStore(), "EC-2026-0042")
        viewModel.transaction.observeForever { }
        viewModel.authorization.observeForever { }
        viewModel.load()
        idleUntil { viewModel.transaction.value is NetworkData.Value }
        assertEquals("Knihy Online", (viewModel.transaction.value as NetworkData.Value).value.merchantName)

        viewModel.authorize(false)
        idleUntil { viewModel.authorization.value is NetworkData.Value }

        assertEquals(NetworkData.Value(false), viewModel.authorization.value)
        assertEquals(emptyList<Any>(), singletons.api().getECommerceService().getEcommerceTransactionList().transactions)
    }
}
