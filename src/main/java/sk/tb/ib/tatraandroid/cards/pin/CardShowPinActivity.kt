package sk.tb.ib.tatraandroid.cards.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The PIN of a card (the card detail's "Show PIN" and a form's ShowCardPin). The server API has
 * no call that shows a card's PIN, so the screen shows its title and the card.
 */
class CardShowPinActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        val card = intent.getSerializableExtra(Extra.KEY) as? CardShowPinExtraCardDetail
        showLines(getString(R.string.card_show_pin_title), card?.nickName, card?.maskedCardNumber)
    }

    companion object {
        private const val CARD_ID = "cardId"

        fun start(activity: Activity, extra: Extra) {
            activity.startActivity(Intent(activity, CardShowPinActivity::class.java).putExtras(extra.toBundle()))
        }

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, CardShowPinActivity::class.java).putExtra(CARD_ID, cardId))
        }
    }
}
