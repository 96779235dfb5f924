package sk.tb.ib.tatraandroid.session

import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.event.session.LogOutEvent

/**
 * The user's session: logged in while the token storage holds an access token. A logout clears
 * the tokens, tells the logout listeners and posts a LogOutEvent with its reason.
 */
class SessionManager(private val tokenStorage: TokenStorage, private val eventBus: EventBus) {

    private val logoutListeners = mutableListOf<LogoutListener>()
    private var loggingIn = false
    private var lastActivity = 0L

    var lastReason: LogoutReason? = null

    val hasSession: Boolean
        get() = isLoggedIn()

    fun isLoggedIn(): Boolean = tokenStorage.accessToken() != null

    fun isLoggingIn(): Boolean = loggingIn

    fun setLoggingIn(loggingIn: Boolean) {
        this.loggingIn = loggingIn
    }

    fun addLogoutListener(listener: LogoutListener) {
        logoutListeners.add(listener)
    }

    /**
     * Records the user's activity; a logged-in session stays alive from here.
     */
    fun refreshSession() {
        if (isLoggedIn()) lastActivity = System.currentTimeMillis()
    }

    fun refreshActivity() = refreshSession()

    fun logout(reason: LogoutReason) {
        val wasLoggedIn = isLoggedIn() || loggingIn
        tokenStorage.clear()
        loggingIn = false
        lastReason = reason
        if (!wasLoggedIn) return
        logoutListeners.toList().forEach { it.onLogout() }
        eventBus.post(LogOutEvent(reason))
    }
}
