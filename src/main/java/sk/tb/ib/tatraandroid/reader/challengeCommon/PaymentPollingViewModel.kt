/*
 * Polls the online authorization of one operation for EMV requests, using the base
 * PollingViewModel's startPolling. This class supplies the verify and cancel calls and the
 * statuses treated as final. onAuthorizationRequested starts polling only when a session is logged
 * in and the request is an EMV request with online authorization available. It also remembers that
 * request and its operation id, so buildResponse can later produce a matching response.
 * getStatusMessage turns a final status into user-facing text.
 */
package sk.tb.ib.tatraandroid.reader.challengeCommon

import android.content.Context
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus.CANCELLED
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus.EXPIRED
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus.NOT_VERIFIED
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus.VERIFIED
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse
import sk.tb.mobapp.onlineauthorization.OnlineAuthRequest
import sk.tb.mobapp.onlineauthorization.OnlineAuthorizationService
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.AuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVAuthorizationResponse
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse
import sk.tb.mobapp.types.authorization.ForcedEMVPaymentAuthorizationRequest
import sk.tb.mobapp.types.authorization.ForcedEMVPaymentAuthorizationResponse

/**
 * operationId may start as null and is replaced in onAuthorizationRequested before polling starts.
 */
class PaymentPollingViewModel (
        private val onlineAuthService: OnlineAuthorizationService,
        private val sessionService: SessionService,
        private var operationId: OperationId? = null
) : PollingViewModel() {

    private var lastRequest: AuthorizationRequest? = null

    /**
     * All four statuses that getStatusMessage handles count as final.
     */
    private val finalStatuses = arrayListOf(
            VERIFIED,
            NOT_VERIFIED,
            CANCELLED,
            EXPIRED
    )

    /**
     * A new request is built on each call from the current operationId, so verify and cancel
     * always use the id of the latest accepted request.
     */
    private fun createOnlineAuthRequest() = OnlineAuthRequest(operationId)

    override fun cancelPolling() {
        onlineAuthService.cancelOnlineAuthorization(createOnlineAuthRequest())
    }

    override  fun getFinalStatuses() = finalStatuses

    override fun verifyAuthorization(): VerifyOnlineAuthResponse = onlineAuthService.verifyOnlineAuthorization(createOnlineAuthRequest())

    /**
     * For example, after a ForcedEMVPaymentAuthorizationRequest this returns
     * ForcedEMVPaymentAuthorizationResponse(null, true). It returns null before any accepted
     * request and for other EMV request types.
     */
    fun buildResponse(): EMVAuthorizationResponse? = when (lastRequest) {
        is EMVChallengeAuthorizationRequest -> EMVChallengeAuthorizationResponse(null, true)
        is ForcedEMVPaymentAuthorizationRequest -> ForcedEMVPaymentAuthorizationResponse(null, true)
        else -> null
    }


    fun onAuthorizationRequested(request: AuthorizationRequest?, operationId: OperationId) {
        // Either early return keeps the previous lastRequest and operationId and starts no
        // polling.
        if (!sessionService.isLoggedIn()) return
        if (request !is EMVAuthorizationRequest || !request.isOnlineAuthorizationAvailable) return
        lastRequest = request
        this.operationId = operationId
        startPolling()
    }
}

/**
 * What to tell the user about a final status other than VERIFIED; null for VERIFIED.
 */
fun getStatusMessage(status: OnlineAuthorizationStatus, context: Context): String? = when (status) {
    // The when has no else branch, so the compiler requires it to cover every status.
    VERIFIED -> null
    NOT_VERIFIED -> context.getString(R.string.online_authorization_not_verified)
    CANCELLED -> context.getString(R.string.online_authorization_cancelled)
    EXPIRED -> context.getString(R.string.online_authorization_expired)
}
