/*
 * Opens the pending payment list for an optional account, but only when the store reports the
 * feature as enabled. Otherwise the caller gets an OK-only message dialog instead. The account id
 * is passed as a string extra, and onCreatePane reads a string extra to build the list fragment.
 */
package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.ib.tatraandroid.fragment.PendingPaymentListFragment
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

class PendingPaymentListActivity : BaseActivity() {

    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {}
    override fun afterResume() {}

    companion object {
        fun start(activity: BaseActivity, accountId: TBAccountId?) {
            // The feature check runs before any intent is built, so when it is disabled this
            // activity is not started.
            if (activity.store.isPendingPaymentsEnabled()) {
                val at = defaultAnimation
                val i = Intent(activity, PendingPaymentListActivity::class.java)
                // accountId?.value stores a null string when no account is given.
                i.putExtra(E.a(40302), accountId?.value)
                i.putAnimationExtra(at)
                activity.startActivity(i)
            } else {
                // The OK button's callback is empty, so it adds no action of its own.
                activity.showMessageDialog(
                    R.string.tip_insuf_poz_off2,
                    R.string.abn_payment_fav_intro_mes4,
                    positiveButton = dialogButton(R.string.abn_button_ok) {}
                )
            }
        }
    }

    override fun onCreatePane(): Fragment {
        val accountId = intent.getStringExtra(E.a(22961))
        return PendingPaymentListFragment.newInstance(accountId)
    }
}
