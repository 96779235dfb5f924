package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import eu.inmite.android.fw.async.execution.Tasks
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.investment.types.ProductType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TamLumpSumIntroViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A lump-sum investment starts from the client's check and flags together, as one start of an
     * INVESTMENT process; the investments already made come with it.
     */
    @Test
    fun aLumpSumInvestmentStartsFromTheClientsCheckAndFlags() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = TamLumpSumIntroViewModel(singletons.api.getInvestmentService())

        viewModel.startTamProcessLumpSum()
        viewModel.loadLumpSumInvestmentList()
        idleUntil { viewModel.processStartResult.value is NetworkData.Value && viewModel.listResponse.value is NetworkData.Value }

        val start = (viewModel.processStartResult.value as NetworkData.Value).value
        assertEquals(ProductType.INVESTMENT, start.productType)
        assertFalse(start.checkClient.isStopped)
        assertTrue(start.flags.isHasAccount)
        val made = (viewModel.listResponse.value as NetworkData.Value).value.items
        assertEquals(listOf(BigDecimal("500.00")), made.map { it.amount })
    }
}
