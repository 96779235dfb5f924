package sk.tb.ib.tatraandroid.cards.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The settings of a card (the card detail's options and a form's ShowCardSettings). The server
 * API has no call that reads a card's settings, so the screen shows its title.
 */
class CardSettingsActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.card_settings_title))
    }

    companion object {
        private const val CARD_ID = "cardId"

        private fun intent(activity: Activity, cardId: String) =
            Intent(activity, CardSettingsActivity::class.java).putExtra(CARD_ID, cardId)

        fun start(activity: Activity, cardId: String) {
            activity.startActivity(intent(activity, cardId))
        }

        fun startForResult(activity: Activity, requestCode: Int, cardId: String) {
            activity.startActivityForResult(intent(activity, cardId), requestCode)
        }
    }
}
