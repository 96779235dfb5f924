package sk.tb.ib.tatraandroid.fragment

import android.app.Activity
import android.content.Intent
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.reader.challengeCommon.BaseChallengeOnlineFragment
import sk.tb.ib.tatraandroid.reader.challengeCommon.PaymentPollingViewModel
import sk.tb.ib.tatraandroid.reader.challengeCommon.PollingViewModel
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.types.OperationId
import strings.E

/**
 * A payment's EMV challenge, answered with the card reader's code or confirmed online for the
 * payment's operation; either answer returns to the payment's confirmation (PaymentConfirmActivity
 * reads the code or the online status from the result).
 */
class PaymentChallengeFragment : BaseChallengeOnlineFragment() {

    private val operationId: OperationId?
        @Suppress("DEPRECATION")
        get() = requireActivity().intent.getSerializableExtra(OPERATION_ID) as? OperationId

    override fun createPollingViewModel(api: Api, sessionService: SessionService): PollingViewModel =
        PaymentPollingViewModel(api.getOnlineAuthorizationService(), sessionService, operationId)

    override fun getDescriptionText(): String = getString(R.string.emv_first_step)

    override fun getActionText(): String = getString(R.string.ok)

    override fun onCodeReceived(code: String) = finishWith(Intent().putExtra(E.a(62308), code))

    override fun onAuthorized(status: OnlineAuthorizationStatus) = finishWith(Intent().putExtra(E.a(62309), status))

    override fun onPollingCancelled() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun finishWith(result: Intent) {
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

    companion object {
        const val OPERATION_ID = "operationId"
    }
}
