package sk.tb.ib.tatraandroid.safe2spend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Hosts the safe-to-spend overview for the place it was opened from.
 */
class Safe2SpendActivity : BaseActivity() {

    override val isSecure: Boolean = true

    /**
     * A missing or wrong-typed location falls back to the menu, as the fragment does.
     */
    override fun onCreatePane(): Fragment =
        Safe2SpendFragment.newInstance(
            intent.getSerializableExtra(EXTRA_LOCATION) as? Safe2SpendLocation ?: Safe2SpendLocation.FULL_MENU
        )

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    companion object {
        private const val EXTRA_LOCATION = "safe2spend_location"

        fun start(context: Context, location: Safe2SpendLocation) {
            val intent = Intent(context, Safe2SpendActivity::class.java)
            intent.putExtra(EXTRA_LOCATION, location)
            intent.putAnimationExtra(defaultAnimation)
            context.startActivity(intent)
        }
    }
}
