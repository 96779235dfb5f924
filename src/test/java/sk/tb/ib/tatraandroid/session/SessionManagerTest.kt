package sk.tb.ib.tatraandroid.session

import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.event.session.LogOutEvent
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.service.PidLoginService
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionManagerTest {

    private val eventBus = EventBus.builder().build()
    private val tokens = TokenStorage()
    private val api = Api(RestApiWrapper())
    private val session = SessionManager(RuntimeEnvironment.getApplication(), tokens, eventBus, api)
    private val events = mutableListOf<LogOutEvent>()

    @Subscribe
    fun onEvent(event: LogOutEvent) {
        events.add(event)
    }

    @Test
    fun logoutEndsTheSessionAndTellsListenersAndTheBus() {
        eventBus.register(this)
        var listened = 0
        session.addLogoutListener(object : LogoutListener {
            override fun onLogout() {
                listened++
            }
        })
        tokens.store("token")
        assertTrue(session.isLoggedIn())

        session.logout(LogoutReason.Server)

        assertFalse(session.isLoggedIn())
        assertEquals(1, listened)
        assertEquals(listOf(LogoutReason.Server), events.map { it.reason })
        assertEquals(LogoutReason.Server, session.lastReason)

        session.logout(LogoutReason.Manual)
        assertEquals("no second event without a session", 1, events.size)
    }

    private var server: BankServer? = null

    @After
    fun stopServer() {
        serverConfigOverride = null
        server?.stop()
    }

    /**
     * The PID login with the stand-in's credentials, then the activation by the code that the bank
     * sent by SMS (an SRP exchange over it): a wrong code leaves the device unpaired, the right
     * one pairs it for the user and opens the session.
     */
    @Test
    fun theSmsCodeActivatesTheDeviceOfTheUserLoggedInByPid() {
        val bank = BankServer.start(0).also { server = it }
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        val verified = PidLoginService(api.apiWrapper).verifyPassword("1234567890", "heslo123")
        val pid = verified.success!!.challenge

        session.initSmsActivation(pid)
        val code = bank.sentSms().last()
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        assertTrue(runCatching { session.verifySmsActivation(wrong) }.isFailure)
        assertFalse(session.isPaired())

        session.initSmsActivation(pid)
        session.verifySmsActivation(bank.sentSms().last())
        assertTrue(session.isPaired())
        assertEquals("1234567890", session.pairedUser())
        assertTrue(session.isLoggedIn())
    }
}
