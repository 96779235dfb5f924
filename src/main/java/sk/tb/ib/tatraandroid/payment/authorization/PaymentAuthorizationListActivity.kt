package sk.tb.ib.tatraandroid.payment.authorization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The e-commerce (3-D Secure) transactions that wait for the client, from the dashboard's "show
 * all". No service lists them, so the screen shows its title.
 */
class PaymentAuthorizationListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title)
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PaymentAuthorizationListActivity::class.java))
        }
    }
}
