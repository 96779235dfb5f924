package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.landing.EntranceActivity

/**
 * Takes a document handed to the app (its uri) to pay from: it waits in the login state while the
 * user logs in at the entrance, and is read after login (ParseDocumentForPaymentActivity); a
 * logged-in user goes there at once.
 */
class OpenDocumentForPaymentActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val document = intent.data ?: intent.getParcelableExtra(Intent.EXTRA_STREAM)
        singletons.loginState.setPendingDocumentForPayment(document)
        if (singletons.session.isLoggedIn()) {
            ParseDocumentForPaymentActivity.start(this)
        } else {
            EntranceActivity.start(this)
        }
        finish()
    }

    override fun afterResume() {
    }
}
