package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingFragment

/**
 * The spending report, from the home menu: the spending overview that the lite skin's overview
 * tab shows.
 */
class SpendingReportActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment = SpendingFragment()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SpendingReportActivity::class.java))
        }
    }
}
