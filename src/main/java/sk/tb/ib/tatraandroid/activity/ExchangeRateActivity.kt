package sk.tb.ib.tatraandroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * The bank's exchange rates, open before login as well as after.
 */
class ExchangeRateActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.payment_confirmation_exchange_rate_label))
    }

    override fun afterResume() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeRateActivity::class.java))
        }
    }
}
