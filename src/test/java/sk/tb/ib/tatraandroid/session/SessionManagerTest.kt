package sk.tb.ib.tatraandroid.session

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.event.session.LogOutEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionManagerTest {

    private val eventBus = EventBus.builder().build()
    private val tokens = TokenStorage()
    private val session = SessionManager(RuntimeEnvironment.getApplication(), tokens, eventBus)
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
}
