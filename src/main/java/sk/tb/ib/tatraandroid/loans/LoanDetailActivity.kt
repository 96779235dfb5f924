/*
 * Hosts the loan detail screen. start launches this activity with a loan id and a transition
 * animation in the intent. onCreatePane then builds a LoanDetailFragment whose arguments carry an
 * int read from that intent.
 */
package sk.tb.ib.tatraandroid.loans

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.TransitionAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class LoanDetailActivity : BaseActivity() {

    companion object {

        fun start(activity: Activity, loanId: Int) {
            val animation: TransitionAnimation = defaultAnimation
            val intent = Intent(activity, LoanDetailActivity::class.java)
            intent.putExtra(NativeReporter.lookup(17348), loanId)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }

    override val isSecure = true

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun onCreatePane(): Fragment {
        val fragment = LoanDetailFragment()
        val key = NativeReporter.lookup(60971)
        // Falls back to -1 when the intent has no int under this key, and the fragment receives
        // that value as is under the same key.
        val loanId = intent.getIntExtra(key, -1)
        val args = Bundle()
        args.putInt(key, loanId)
        fragment.arguments = args
        return fragment
    }

    override fun afterResume() {

    }
}
