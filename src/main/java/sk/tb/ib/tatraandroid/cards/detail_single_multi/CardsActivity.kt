package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

/**
 * The cards screen on its own, opened from a form action, a push message or a link: it shows
 * CardsFragment as the intent's ShowAs says.
 */
class CardsActivity : BaseActivity() {
    override val isSecure: Boolean = true

    override fun onCreatePane(): Fragment {
        val showAs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_SHOW_AS, CardsFragment.ShowAs::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_SHOW_AS) as? CardsFragment.ShowAs
        }
        return CardsFragment.newInstance(showAs ?: CardsFragment.ShowAs.MultiCard(CardDetailLocation.FORM))
    }

    companion object {
        private const val EXTRA_SHOW_AS = "cards_show_as"

        fun start(activity: Activity, showAs: CardsFragment.ShowAs) {
            val intent = Intent(activity, CardsActivity::class.java)
            intent.putExtra(EXTRA_SHOW_AS, showAs)
            intent.putAnimationExtra(defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
