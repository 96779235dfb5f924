package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.SoListFragment
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The standing orders of an account (all accounts without one), in its pane (SoListFragment).
 */
class SoListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment = SoListFragment()

    override fun afterResume() {
    }

    companion object {
        const val ACCOUNT = "account"

        @JvmOverloads
        fun start(activity: Activity, account: TBAccountId? = null) {
            activity.startActivity(Intent(activity, SoListActivity::class.java).putExtra(ACCOUNT, account))
        }
    }
}
