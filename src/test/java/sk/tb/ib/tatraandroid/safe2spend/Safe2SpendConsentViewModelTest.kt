package sk.tb.ib.tatraandroid.safe2spend

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import sk.tb.ib.tatraandroid.event.Safe2SpendStatusChanged
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Safe2SpendConsentViewModelTest {

    private val bus = EventBus.builder().build()
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), bus, TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    class StatusListener {
        @Volatile
        var changes = 0

        @Subscribe
        fun onEvent(event: Safe2SpendStatusChanged) {
            changes++
        }
    }

    /**
     * The consent screen shows the server's consent texts; the consent given is kept by the server
     * and announced on the bus so that the safe-to-spend screens reload their status.
     */
    @Test
    fun aGivenConsentIsKeptAndAnnounced() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val service = singletons.api.getSafe2SpendService()
        val listener = StatusListener().also { bus.register(it) }
        assertFalse(service.status.isConsent)

        val viewModel = Safe2SpendConsentViewModel(bus, service)
        idleUntil { viewModel.translationsLiveData.value is NetworkData.Value }
        assertEquals("Safe to spend", (viewModel.translationsLiveData.value as NetworkData.Value).value.consentHeader)
        viewModel.confirmConsent(true)
        idleUntil { listener.changes > 0 }

        assertEquals(1, listener.changes)
        idleUntil { viewModel.consentLiveData.value is NetworkData.Value }
        assertEquals(NetworkData.Value(Unit), viewModel.consentLiveData.value)
        assertTrue(service.status.isConsent)
    }
}
