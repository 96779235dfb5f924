/*
 * Opens the e-commerce payment screen. start packs a session id, a payment source and an optional
 * caller account into intent extras and launches this activity. onCreatePane then reads them back
 * to build the PaymentECommerceFragment shown in the pane.
 */
package sk.tb.ib.tatraandroid.ecommerce

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource

class PaymentECommerceActivity : BaseActivity() {

    companion object {
        /**
         * Both objects travel as Serializable extras, so ECommercePaymentSource and PayerBase must
         * stay serializable for the intent to carry them.
         */
        fun start(activity: Activity, sessionId: String, eCommercePaymentSource: ECommercePaymentSource, callerAccount: PayerBase?) {
            val intent = Intent(activity, PaymentECommerceActivity::class.java)
            intent.putExtra(strings.E.a(53033), sessionId)
            intent.putExtra(strings.E.a(53034), eCommercePaymentSource)
            intent.putExtra(strings.E.a(53035), callerAccount)

            activity.startActivity(intent)
        }
    }

    override fun onCreatePane(): Fragment {
        val sessionId = intent.getStringExtra(strings.E.a(53870))
        // The payment cast is non-null, so a missing payment extra throws here; the caller account
        // is cast to a nullable type and may be absent.
        val payment = intent.getSerializableExtra(strings.E.a(53871)) as ECommercePaymentSource
        val callerAccount = intent.getSerializableExtra(strings.E.a(53873)) as PayerBase?
        return PaymentECommerceFragment.newInstance(sessionId, payment, callerAccount)
    }

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }
}
