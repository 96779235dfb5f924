package sk.tb.ib.tatraandroid.payment.payment_form.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import eu.inmite.android.fw.async.execution.Tasks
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
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.payment.payment_form.pickDefaultPayer
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayerViewModelV2Test {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The payment form's payer picker offers the client's accounts, loaded from the server when
     * the picker's view model starts; the form preselects the account marked as default.
     */
    @Test
    fun thePayersAreTheClientsAccounts() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        val viewModel = PayerViewModelV2(singletons.appDataStore, false)
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        viewModel.payers.observe(screen) { }
        idleUntil { viewModel.payers.value is NetworkData.Value }

        val payers = (viewModel.payers.value as NetworkData.Value).value
        assertEquals(listOf("ACC-1", "ACC-2", "ACC-3"), payers.map { (it as PayerBaseV2.Account).accountId })
        assertEquals("ACC-1", (pickDefaultPayer(payers) as PayerBaseV2.Account).accountId)
    }
}
