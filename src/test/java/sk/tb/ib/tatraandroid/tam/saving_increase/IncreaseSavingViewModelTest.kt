package sk.tb.ib.tatraandroid.tam.saving_increase

import eu.inmite.android.fw.async.execution.Tasks
import java.lang.reflect.Proxy
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentRequest
import sk.tb.mobapp.investment.types.InvestmentIncreasePaymentResponse
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncreaseSavingViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    private val current = TBAccountId("SK01")
    private val savings = TBAccountId("SK02")
    private val monthly = StandingOrder().apply { accountFrom = current }
    private val yearly = StandingOrder().apply { accountFrom = savings }

    /** The saving's standing orders: all of them for the product, else those from the account. */
    private val asked = Collections.synchronizedList(mutableListOf<TBAccountId?>())
    private val investments = Proxy.newProxyInstance(InvestmentService::class.java.classLoader, arrayOf(InvestmentService::class.java)) { _, _, args ->
        val account = (args[0] as InvestmentIncreasePaymentRequest).accountId
        asked.add(account)
        InvestmentIncreasePaymentResponse().apply {
            matchedStandingOrders = listOf(monthly, yearly).filter { account == null || it.accountFrom == account }
        }
    } as InvestmentService

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * Increasing a saving starts on the first source account with its first order; each account's
     * orders are asked once, and choosing the account again shows them without asking.
     */
    @Test
    fun theFirstAccountsOrdersAreShownAndEachAccountIsAskedOnce() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        val viewModel = IncreaseSavingViewModel(singletons.appDataStore, TamSavingsDataSource(investments, "fund-1", 5L))
        viewModel.paymentData.observeForever {}

        idleUntil { viewModel.paymentData.value is NetworkData.Value }
        assertEquals(current, viewModel.selectedAccountId.value)
        assertEquals(listOf(monthly), (viewModel.paymentData.value as NetworkData.Value).value.standingOrders)
        assertEquals(monthly, viewModel.selectedOrder.value)

        viewModel.selectedAccountId.value = savings
        idleUntil { viewModel.selectedOrder.value == yearly }
        viewModel.selectedAccountId.value = current
        idleUntil { (viewModel.paymentData.value as? NetworkData.Value)?.value?.standingOrders == listOf(monthly) }

        assertEquals(listOf(null, current, savings), asked.toList())
        assertEquals(yearly, viewModel.selectedOrder.value)
    }
}
