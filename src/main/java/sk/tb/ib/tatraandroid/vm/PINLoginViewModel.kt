package sk.tb.ib.tatraandroid.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.crypto.Cipher
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.securitymodule.PINContext
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.session.TatraSessionService
import sk.tb.mobapp.login.types.BioLoginMethod
import sk.tb.mobapp.login.types.BioLoginMethodWrapper
import sk.tb.mobapp.login.types.LoginAction

/**
 * Collects the PIN digit by digit and logs in with it, or with the cipher unlocked by biometrics.
 * The login's result is the next login action, or null when none follows.
 */
class PINLoginViewModel(
    private val loginService: TatraSessionService,
    private val preferences: AppSettingsService,
) : ViewModel() {

    /**
     * Can be switched off while the screen is open, so it is a live value with update.
     */
    class BiometricsAvailable(available: Boolean) : MutableLiveData<Boolean>(available) {
        fun update(available: Boolean) {
            value = available
        }
    }

    private val pin = PINContext()
    private val loginState = MutableLiveData<NetworkData<LoginAction?>>(NetworkData.Null)
    private val biometricsAvailable = BiometricsAvailable(preferences.isBioLoginEnabled())
    private val biometricsRequested = MutableLiveData(biometricsAvailable.value)
    private var biometricsBlocked = false

    /**
     * The number of digits entered, for the PIN dots.
     */
    val pinLength = MutableLiveData(0)

    /**
     * Returns true when the digit completes the PIN. No digit is taken while a login runs or once
     * the PIN is complete.
     */
    fun addDigit(digit: Int): Boolean {
        if (loginState.value is NetworkData.Loading || !pin.addCharacter(digit + '0'.code)) return false
        pinLength.value = pin.length()
        return pin.length() == pin.maxLength()
    }

    /**
     * Returns false when there is no digit to delete.
     */
    fun deleteDigit(): Boolean {
        if (!pin.removeLastCharacter()) return false
        pinLength.value = pin.length()
        return true
    }

    /**
     * The entered digits are cleared once the login has used them, so a failed login starts from
     * an empty PIN.
     */
    fun login() {
        launchInto(loginState) {
            try {
                loginService.loginWithPin(pin)
            } finally {
                pin.clear()
                pinLength.postValue(0)
            }
        }
    }

    fun loginWithCipher(cipher: Cipher) {
        launchInto(loginState) { loginService.loginWithCipher(cipher) }
    }

    fun loginState(): LiveData<NetworkData<LoginAction?>> = loginState

    fun biometricsRequested(): LiveData<Boolean?> = biometricsRequested

    fun biometricsAvailable() = biometricsAvailable

    fun isBiometricsBlocked() = biometricsBlocked

    fun setBiometricsBlocked(blocked: Boolean) {
        biometricsBlocked = blocked
    }

    override fun onCleared() {
        pin.destroy()
    }

    companion object {
        /**
         * Whether the bank allows this app's biometric login (the fingerprint) among the methods.
         */
        fun isBioLoginAllowed(methods: List<BioLoginMethodWrapper>?): Boolean =
            methods.orEmpty().any { it.value == BioLoginMethod.FINGERPRINT }
    }
}
