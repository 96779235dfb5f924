package sk.tb.ib.tatraandroid.payment.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * An e-commerce (3-D Secure) transaction that waits for the client's authorization, opened by its
 * id (a push, a form's action, the dashboard's request). No service loads such a transaction by its
 * id, so the screen shows its title and the id.
 */
class PaymentAuthorizationActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, intent.getStringExtra(TRANSACTION))
    }

    override fun afterResume() {
    }

    companion object {
        private const val TRANSACTION = "transaction"

        fun start(activity: Activity, transaction: String?) {
            activity.startActivity(
                Intent(activity, PaymentAuthorizationActivity::class.java)
                    .putExtra(TRANSACTION, transaction)
            )
        }
    }
}
