package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The exchange calculator, opened with a currency or none.
 */
class ExchangeCalculatorRateActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, intent.getStringExtra(CURRENCY))
    }

    override fun afterResume() {
    }

    companion object {
        private const val CURRENCY = "currency"

        fun start(activity: Activity, currency: String?) {
            activity.startActivity(Intent(activity, ExchangeCalculatorRateActivity::class.java).putExtra(CURRENCY, currency))
        }
    }
}
