/*
 * Hosts the pending payment detail screen as the single pane of a BaseActivity. start launches it
 * with only the default animation extra, and onCreatePane then supplies a new
 * PendingPaymentDetailFragment with no arguments.
 */
package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.fragment.PendingPaymentDetailFragment

class PendingPaymentDetailActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterResume() {}
    override fun afterCreate(savedInstanceState: Bundle?) {}

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val at = defaultAnimation
            val i = Intent(activity, PendingPaymentDetailActivity::class.java)
            i.putAnimationExtra(at)
            activity.startActivity(i)
        }
    }

    override fun onCreatePane(): Fragment = PendingPaymentDetailFragment()
}
