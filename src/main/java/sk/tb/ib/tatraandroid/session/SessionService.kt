package sk.tb.ib.tatraandroid.session

import sk.tb.ib.tatraandroid.securitymodule.PINContext
import sk.tb.mobapp.login.types.LoginAction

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

    /**
     * The client's segment that the analytics events carry. No server call tells the app one, so
     * it is unknown (null).
     */
    fun segment(): String? = null

    /**
     * Starts the activation of this device for the user logged in by PID: the bank sends a code
     * by SMS.
     */
    fun initSmsActivation(pid: String)

    /**
     * Completes the activation with the SMS code: the device is paired, and the login goes on with
     * the answered login action (null when none follows).
     */
    fun verifySmsActivation(code: String): LoginAction?

    /**
     * The id of the user whom this device is paired with, or null.
     */
    fun pairedUser(): String?

    /**
     * Pairs this device by the token of an activation that the bank confirmed (a dynamic QR
     * code's challenge); loginIfPaired logs the user in once paired, setupIfNeeded lets the PIN
     * be set up then.
     */
    fun pair(epsToken: String, loginIfPaired: Boolean, setupIfNeeded: Boolean)

    /**
     * Registers the new PIN of the device that pair paired.
     */
    fun registerPin(pin: PINContext)

    /**
     * Answers a login's EMV challenge with the card reader's response; returns the next login
     * action (null when none follows).
     */
    fun verifyEmvChallenge(challenge: String, response: String): LoginAction?
}
