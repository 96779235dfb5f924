package sk.tb.ib.tatraandroid.tam.saving_increase

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncreaseSavingViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Raising a saving starts from the standing order that already pays into it: its account is
     * chosen, that account's orders into the saving are loaded and the order is picked; the
     * client's other order (the rent) is not offered.
     */
    @Test
    fun theIncreasePicksTheStandingOrderThatPaysIntoTheSaving() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        singletons.sessionManager.initSmsActivation(pid)
        singletons.sessionManager.verifySmsActivation(bank.sentSms().last())
        val viewModel = IncreaseSavingViewModel(
            singletons.appDataStore,
            TamSavingsDataSource(singletons.api.getInvestmentService(), "TAM-1", null)
        )

        viewModel.paymentData.observeForever {}
        idleUntil { viewModel.paymentData.value is NetworkData.Value && viewModel.selectedOrder.value != null }

        assertEquals("ACC-1", viewModel.selectedAccountId.value?.value)
        val response = (viewModel.paymentData.value as NetworkData.Value).value
        assertEquals(listOf("SO-2"), response.standingOrders.map { it.id })
        assertNull(response.orderForCreate)
        assertEquals("SO-2", viewModel.selectedOrder.value?.id)
    }
}
