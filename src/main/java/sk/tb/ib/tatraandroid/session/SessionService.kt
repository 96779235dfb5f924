package sk.tb.ib.tatraandroid.session

/**
 * The session as the view models and the data stores see it: pairing of this device, login,
 * guest mode and logout.
 */
interface SessionService {

    val hasActiveSession: Boolean

    var lastReason: LogoutReason?

    fun isPaired(): Boolean

    fun resetActivation()

    fun isLoggedIn(): Boolean

    /**
     * A logged-in session or a guest's.
     */
    fun isActive(): Boolean

    fun beginGuestMode()

    fun cancelLogin()

    fun logout(reason: LogoutReason)

    fun performLogout(reason: LogoutReason)

    fun addLogoutListener(listener: LogoutListener)

    fun deviceIdentity(): DeviceIdentifier

    fun saveDeviceId(deviceId: String?)

    fun primaryId(): String

    fun secondaryId(): String?

    fun isRooted(): Boolean
}
