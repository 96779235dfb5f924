package sk.tb.ib.tatraandroid.cards.autopayment.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The automatic repayment that a credit card has (the card detail's direct debit). The server API
 * has no call for it, so the screen shows its title.
 */
class AutopaymentDetailActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.card_autopayment_title))
    }

    companion object {
        private const val CARD_ID = "cardId"

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, AutopaymentDetailActivity::class.java).putExtra(CARD_ID, cardId))
        }
    }
}
