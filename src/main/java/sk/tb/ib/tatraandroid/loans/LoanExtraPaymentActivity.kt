/*
 * Opens the extra payment screen for one loan. start puts a LoanDetail and the default animation
 * into an intent and launches this activity; onCreatePane reads a LoanDetail extra back and passes
 * it to LoanExtraPaymentFragment.newInstance.
 */
package sk.tb.ib.tatraandroid.loans

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.loan.types.LoanDetail
import strings.E

class LoanExtraPaymentActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun onCreatePane(): Fragment {
        // The non-null cast throws if the extra is missing or is not a LoanDetail, so callers must
        // launch this screen with a loan detail.
        return LoanExtraPaymentFragment.newInstance(intent.getSerializableExtra(E.a(19596)) as LoanDetail)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity, loanDetail: LoanDetail) {
            val animation = defaultAnimation
            val intent = Intent(activity, LoanExtraPaymentActivity::class.java)
            intent.putExtra(E.a(27685), loanDetail)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
