package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * Reads the document to pay from that waited in the login state, which it then forgets.
 */
class ParseDocumentForPaymentActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        val document = singletons.loginState.getPendingDocumentForPayment()
        singletons.loginState.setPendingDocumentForPayment(null)
        showLines(document?.toString())
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ParseDocumentForPaymentActivity::class.java))
        }
    }
}
