package sk.tb.ib.tatraandroid.reader.challengeCommon

import sk.tb.mobapp.login.service.LoginService
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse

/**
 * Polls online authorization during activation through LoginService. Each check calls
 * onlineAuthConfirmed, VERIFIED is the only status given as final, and cancelling reports
 * onlineAuthCancelled.
 */
class ActivationPollingViewModel(private val loginService: LoginService) : PollingViewModel() {
    private val allowedStatuses = listOf(OnlineAuthorizationStatus.VERIFIED)

    override fun getFinalStatuses(): List<OnlineAuthorizationStatus> =
        allowedStatuses

    override fun verifyAuthorization(): VerifyOnlineAuthResponse =
        loginService.onlineAuthConfirmed()

    override fun cancelPolling() {
        loginService.onlineAuthCancelled()
    }
}
