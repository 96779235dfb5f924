package sk.tb.ib.tatraandroid.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.service.ActivationService
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.ib.tatraandroid.session.TatraSessionService
import sk.tb.mobapp.login.types.ActivationInitResponse
import sk.tb.mobapp.login.types.VerifyPasswordResponse

/**
 * The first login of a device that is not paired: the PID and the password are verified, and the
 * activation hint comes from the activation init.
 */
class PIDLoginViewModel(
    private val loginService: TatraSessionService,
    private val activationService: ActivationService,
    private val pidLoginService: PidLoginService,
) : ViewModel() {

    /**
     * A PID left empty fails the verification without a request.
     */
    class PidEmptyException : IllegalArgumentException()

    val isKeyboardVisible = MutableLiveData(false)
    val verifyPasswordData = MutableLiveData<NetworkData<VerifyPasswordResponse>>(NetworkData.Null)
    val activationInitData = MutableLiveData<NetworkData<ActivationInitResponse>>(NetworkData.Null)

    init {
        launchInto(activationInitData) { activationService.activationInit() }
    }

    fun verifyPassword(pidString: String, password: String) {
        if (pidString.isBlank()) {
            verifyPasswordData.value = NetworkData.Failure(PidEmptyException())
            return
        }
        launchInto(verifyPasswordData) {
            // The PID is kept for the login that follows the verification.
            loginService.setPidMemoryUser(pidString)
            pidLoginService.verifyPassword(pidString, password)
        }
    }
}
