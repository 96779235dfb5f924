package sk.tb.ib.tatraandroid.session

import android.content.Context
import java.io.File
import java.math.BigInteger
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.event.session.LogOutEvent
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.securitymodule.PINContext
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.mobapp.login.types.LoginAction
import sk.tb.mobapp.login.types.SetLrsBase
import sk.tb.mobapp.login.types.SmsActivationInitRequest
import sk.tb.mobapp.login.types.SmsActivationVerifyRequest
import sk.tb.mobapp.login.types.SrpChallenge
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse

/**
 * The user's session: logged in while the token storage holds an access token, or a guest's. A
 * logout clears the tokens, tells the logout listeners and posts a LogOutEvent with its reason.
 * Whether this device is paired (activated) is kept in shared preferences.
 */
class SessionManager(
    context: Context,
    private val tokenStorage: TokenStorage,
    private val eventBus: EventBus,
    private val api: Api,
) : SessionService {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val deviceIdentifier = DeviceIdentifier(context)
    private var guest = false

    private val logoutListeners = mutableListOf<LogoutListener>()
    private var loggingIn = false
    private var lastActivity = 0L

    override var lastReason: LogoutReason? = null

    val hasSession: Boolean
        get() = isLoggedIn()

    override val hasActiveSession: Boolean
        get() = isActive()

    override fun isPaired(): Boolean = preferences.getBoolean(PAIRED, false)

    override fun pairedUser(): String? = preferences.getString(PAIRED_USER, null)

    private var activation: Pair<String, SecurityModule.SrpSession>? = null
    private var activationChallenge: SrpChallenge? = null
    private var pinSalt: ByteArray? = null

    override fun initSmsActivation(pid: String) {
        val srp = SecurityModule.SrpSession()
        val response = api.getLoginService().smsActivationInit(SmsActivationInitRequest().apply { a = srp.publicA })
        response.fail?.let { throw IllegalStateException(it.message) }
        activation = pid to srp
        activationChallenge = response.success
    }

    /**
     * The server's answer must match the expected H(A, M, K); a device is paired only then.
     */
    override fun verifySmsActivation(code: String): LoginAction? {
        val (pid, srp) = activation ?: throw IllegalStateException("No activation started")
        val challenge = activationChallenge ?: throw IllegalStateException("No activation started")
        val (proof, expected) = srp.proof(pid, code, challenge.salt, challenge.b)
        val response = api.getLoginService().smsActivationVerify(SmsActivationVerifyRequest().apply { ms = proof })
        response.fail?.let { throw IllegalStateException(it.message) }
        check(response.success?.hamk?.contentEquals(expected) == true) { "The server's proof does not match" }
        activation = null
        activationChallenge = null
        preferences.edit().putBoolean(PAIRED, true).putString(PAIRED_USER, pid).apply()
        startSession(pid)
        return null
    }

    /**
     * The token is proven as the SMS code is, for the client who confirmed the activation; the
     * server's answer must match the expected H(A, M, K), and its salt waits for the new PIN.
     */
    override fun pair(epsToken: String, loginIfPaired: Boolean, setupIfNeeded: Boolean) {
        val srp = SecurityModule.SrpSession()
        val challenge = api.getLoginService().dynamicQrPairingInit(SmsActivationInitRequest().apply { a = srp.publicA })
        val (proof, expected) = srp.proof(challenge.challenge, epsToken, challenge.salt, challenge.b)
        val response = api.getLoginService().dynamicQrPairingVerify(SmsActivationVerifyRequest().apply { ms = proof })
        response.fail?.let { throw IllegalStateException(it.message) }
        check(response.success?.hamk?.contentEquals(expected) == true) { "The server's proof does not match" }
        preferences.edit().putBoolean(PAIRED, true).putString(PAIRED_USER, challenge.challenge).apply()
        if (setupIfNeeded) pinSalt = response.success?.encryptedSalt
        if (loginIfPaired) startSession(challenge.challenge)
    }

    /**
     * The new PIN's SRP verifier g^x, x = H(salt, H(user ":" PIN)) as the PIN login proves it, over
     * the salt that the pairing gave.
     */
    override fun registerPin(pin: PINContext) {
        val salt = pinSalt ?: throw IllegalStateException("No pairing waits for a new PIN")
        val digits = pin.bytes()
        val identity = SecurityModule.sha256(pairedUser().orEmpty().toByteArray(Charsets.UTF_8), byteArrayOf(':'.code.toByte()), digits)
        digits.fill(0)
        val verifier = SecurityModule.g.modPow(BigInteger(1, SecurityModule.sha256(salt, identity)), SecurityModule.N)
        api.getLoginService().setLrs(SetLrsBase().apply { encryptedLrs = SecurityModule.pad(verifier) })
        pinSalt = null
    }

    /**
     * The card reader's response to the login's EMV challenge; the bank answers the next login
     * action.
     */
    override fun verifyEmvChallenge(challenge: String, response: String): LoginAction? =
        api.getLoginService().verifyEmvChallenge(EMVChallengeAuthorizationResponse(response, false))

    fun isActivated(): Boolean = isPaired()

    override fun resetActivation() {
        preferences.edit().remove(PAIRED).remove(PAIRED_USER).apply()
    }

    override fun isLoggedIn(): Boolean = tokenStorage.accessToken() != null

    override fun isActive(): Boolean = isLoggedIn() || guest

    /**
     * A guest's session is restricted: no biometric login is set up in it and no unpairing.
     */
    fun isRestricted(): Boolean = guest

    override fun beginGuestMode() {
        guest = true
    }

    override fun cancelLogin() {
        loggingIn = false
    }

    override fun deviceIdentity(): DeviceIdentifier = deviceIdentifier

    override fun saveDeviceId(deviceId: String?) = deviceIdentifier.saveDeviceId(deviceId)

    override fun primaryId(): String = deviceIdentifier.getIdentifier()

    override fun secondaryId(): String? = deviceIdentifier.deviceId()

    /**
     * True when a su binary is on the device.
     */
    override fun isRooted(): Boolean = SU_PATHS.any { File(it).exists() }

    fun isLoggingIn(): Boolean = loggingIn

    /**
     * A device that is not paired starts at the entrance screen, whatever the launch asks for.
     */
    fun requiresEntrance(): Boolean = !isPaired()

    /**
     * A login succeeded: the session's token is kept.
     */
    fun startSession(token: String?) {
        tokenStorage.store(token ?: deviceIdentifier.getIdentifier())
        lastActivity = System.currentTimeMillis()
    }

    fun setLoggingIn(loggingIn: Boolean) {
        this.loggingIn = loggingIn
    }

    override fun addLogoutListener(listener: LogoutListener) {
        logoutListeners.add(listener)
    }

    /**
     * Records the user's activity; a logged-in session stays alive from here.
     */
    fun refreshSession() {
        if (isLoggedIn()) lastActivity = System.currentTimeMillis()
    }

    fun refreshActivity() = refreshSession()

    /**
     * True when a logged-in user was inactive for longer than the session lasts.
     */
    fun isSessionExpired(): Boolean =
        isLoggedIn() && lastActivity != 0L && System.currentTimeMillis() - lastActivity > SESSION_TIMEOUT

    override fun performLogout(reason: LogoutReason) = logout(reason)

    override fun logout(reason: LogoutReason) {
        val wasLoggedIn = isActive() || loggingIn
        tokenStorage.clear()
        loggingIn = false
        guest = false
        lastReason = reason
        if (!wasLoggedIn) return
        logoutListeners.toList().forEach { it.onLogout() }
        eventBus.post(LogOutEvent(reason))
    }

    private companion object {
        const val PREFERENCES = "session"
        const val PAIRED = "paired"
        const val PAIRED_USER = "paired_user"
        val SESSION_TIMEOUT = java.util.concurrent.TimeUnit.MINUTES.toMillis(5)
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su")
    }
}
