package sk.tb.ib.tatraandroid.cards.autopayment.createedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.mobapp.card.types.detail.CardDetail

/**
 * Sets up the automatic repayment of a credit card (the card detail's direct debit and a form's
 * ShowCreditCardAutomaticPayment). The server API has no call for it, so the screen shows its
 * title.
 */
class AutoPaymentEditCreateActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.card_autopayment_title))
    }

    companion object {
        private const val CARD_ID = "cardId"

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, AutoPaymentEditCreateActivity::class.java).putExtra(CARD_ID, cardId))
        }

        fun start(activity: Activity, card: CardDetail) = start(activity, card.cardId)
    }
}
