package sk.tb.ib.tatraandroid.payment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import strings.E

/**
 * Hosts the payment request form; the form reads its data from this screen's intent.
 */
class PaymentRequestFormActivity : BaseActivity() {
    override val isSecure = true

    override fun onCreatePane(): Fragment =
        PaymentRequestFormFragment.newInstance(intent.getParcelableExtra(E.a(20863)) ?: PaymentRequestData(null))

    companion object {
        /**
         * Without data the form starts empty and its payer is picked there from the store's
         * accounts.
         */
        @Suppress("UNUSED_PARAMETER")
        fun start(activity: Activity, store: AppDataStore, data: PaymentRequestData? = null) {
            val intent = Intent(activity, PaymentRequestFormActivity::class.java)
            data?.let { intent.putExtra(E.a(20863), it) }
            activity.startActivity(intent)
        }
    }
}
