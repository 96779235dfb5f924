package sk.tb.ib.tatraandroid.cards.credit_card.movements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The movements of a credit card (opened from a card push). The server API has no credit card
 * movement call, so the screen shows its title.
 */
class CreditCardMovementListActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.credit_card_movements_title))
    }

    companion object {
        private const val CARD_ID = "cardId"

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, CreditCardMovementListActivity::class.java)
                .putExtra(CARD_ID, cardId))
        }
    }
}
