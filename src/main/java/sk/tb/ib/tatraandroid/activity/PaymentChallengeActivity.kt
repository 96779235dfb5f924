package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.mobapp.types.OperationId

/**
 * The EMV challenge of a payment: the challenge to answer with the card reader, for the operation; the answer returns to the payment's confirmation.
 */
class PaymentChallengeActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, intent.getStringExtra(CHALLENGE))
    }

    override fun afterResume() {
    }

    companion object {
        private const val CHALLENGE = "challenge"
        private const val OPERATION_ID = "operationId"

        @Suppress("DEPRECATION")
        fun startForResult(activity: Activity, requestCode: Int, challenge: String?, operationId: OperationId?) {
            activity.startActivityForResult(
                Intent(activity, PaymentChallengeActivity::class.java)
                    .putExtra(CHALLENGE, challenge)
                    .putExtra(OPERATION_ID, operationId),
                requestCode
            )
        }
    }
}
