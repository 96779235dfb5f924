package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.PaymentChallengeFragment
import sk.tb.ib.tatraandroid.reader.challengeCommon.BaseChallengeOnlineFragment
import sk.tb.mobapp.types.OperationId

/**
 * The EMV challenge of a payment: the challenge to answer with the card reader, for the operation
 * (PaymentChallengeFragment); the answer returns to the payment's confirmation.
 */
class PaymentChallengeActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment = PaymentChallengeFragment().apply {
        arguments = BaseChallengeOnlineFragment.newInstance(intent.getStringExtra(CHALLENGE))
    }

    override fun afterResume() {
    }

    companion object {
        private const val CHALLENGE = "challenge"

        @Suppress("DEPRECATION")
        fun startForResult(activity: Activity, requestCode: Int, challenge: String?, operationId: OperationId?) {
            activity.startActivityForResult(
                Intent(activity, PaymentChallengeActivity::class.java)
                    .putExtra(CHALLENGE, challenge)
                    .putExtra(PaymentChallengeFragment.OPERATION_ID, operationId),
                requestCode
            )
        }
    }
}
