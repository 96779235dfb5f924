package sk.tb.ib.tatraandroid.session

import android.content.Context
import android.util.Base64
import javax.crypto.Cipher
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.ib.tatraandroid.exception.PinLoginException
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.securitymodule.PINContext
import sk.tb.ib.tatraandroid.securitymodule.PinAuthStep2Param
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.login.types.FailedPinLogin
import sk.tb.mobapp.login.types.LoginAction
import sk.tb.mobapp.login.types.PinLoginActionInitRequest
import sk.tb.mobapp.types.authorization.PINAuthorizationResponse

/**
 * The login of a paired device: by its PIN, proven to the server with the security module's SRP
 * exchange, or by biometrics, which unlock the PIN enrolled under the key store's key. A login
 * answers the next login action, or null when none follows.
 */
class TatraSessionService(
    private val context: Context,
    private val api: Api,
    private val sessionManager: SessionManager,
    private val securityModule: SecurityModule,
    private val sessionState: SessionState,
) {

    /**
     * Biometric login was asked for, but no PIN is enrolled for it.
     */
    class BioKeyIdException : IllegalStateException()

    fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    fun cancelLogin() = sessionManager.cancelLogin()

    fun setPidMemoryUser(pid: String) {
        sessionState.pidMemoryUser = pid
    }

    /**
     * A wrong PIN ends in a PinLoginException with the server's FailedPinLogin; the device stays
     * paired unless that says otherwise.
     */
    fun loginWithPin(pin: PINContext): LoginAction? {
        sessionManager.setLoggingIn(true)
        try {
            // The PIN is proven for the user whom the device is paired with.
            val step1 = securityModule.pinAuthStep1(sessionManager.pairedUser().orEmpty(), pin)
            check(step1.errorCode == 0) { "PIN step 1: ${step1.errorCode}" }
            val challenge = api.getLoginService().initPinLoginAction(PinLoginActionInitRequest(FormattingUtils.decode(step1.result)))
            val step2 = securityModule.pinAuthStep2(PinAuthStep2Param().apply {
                saltId = challenge.saltKey
                salt = FormattingUtils.encode(challenge.s)
                B = FormattingUtils.encode(challenge.b)
            })
            check(step2.errorCode == 0) { "PIN step 2: ${step2.errorCode}" }
            val action = try {
                api.getLoginService().pinLogin(
                    PINAuthorizationResponse(FormattingUtils.decode(step2.M1), FormattingUtils.decode(step2.initRequestSignature))
                )
            } catch (e: RestException) {
                val failed = e.error.payload as? FailedPinLogin ?: throw e
                if (failed.isUnpaired) sessionManager.resetActivation()
                throw PinLoginException(failed)
            }
            sessionManager.startSession(challenge.saltKey)
            return action
        } finally {
            sessionManager.setLoggingIn(false)
        }
    }

    /**
     * The cipher that the biometric prompt unlocked decrypts the enrolled PIN, which then logs in.
     */
    fun loginWithCipher(cipher: Cipher): LoginAction? {
        val encrypted = context.getSharedPreferences(SecurityModule.BIO_PREFERENCES, Context.MODE_PRIVATE)
            .getString(SecurityModule.BIO_PIN, null) ?: throw BioKeyIdException()
        val digits = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
        val pin = PINContext()
        try {
            digits.forEach { pin.addCharacter(it.toInt()) }
            return loginWithPin(pin)
        } finally {
            digits.fill(0)
            pin.destroy()
        }
    }
}
