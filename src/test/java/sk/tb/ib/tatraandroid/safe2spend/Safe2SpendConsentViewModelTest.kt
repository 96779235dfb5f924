package sk.tb.ib.tatraandroid.safe2spend

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.event.Safe2SpendStatusChanged
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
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

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        singletons.sessionManager.initSmsActivation(pid)
        singletons.sessionManager.verifySmsActivation(bank.sentSms().last())
        val service = singletons.api.getSafe2SpendService()
        val listener = StatusListener().also { bus.register(it) }
        assertFalse(service.status.isConsent)

        val viewModel = Safe2SpendConsentViewModel(bus, service)
        idleUntil { viewModel.translationsLiveData.value != null }
        assertEquals("Safe to spend", viewModel.translationsLiveData.value!!.consentHeader)
        viewModel.confirmConsent(true)
        idleUntil { listener.changes > 0 }

        assertEquals(1, listener.changes)
        assertTrue(service.status.isConsent)
    }
}
