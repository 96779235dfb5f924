/*
 * Opens the movement list for a single account. start puts the account balance, a flag for an EDI
 * launch and the default animation into the intent. onCreatePane reads the balance back and wraps
 * it in ShowAs.SingleAccount for AccountMovementListFragment.
 */
package sk.tb.ib.tatraandroid.movements.account_movements

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.edi.EdiManager
import sk.tb.ib.tatraandroid.edi.EdiReturningActivity
import sk.tb.ib.tatraandroid.movements.AccountMovementListFragment
import sk.tb.ib.tatraandroid.movements.ShowAs
import sk.tb.mobapp.account.types.AccountBalanceBase
import strings.E

class AccountMovementListActivity : EdiReturningActivity() {
    override val isSecure: Boolean = true
    /**
     * Reports movements to the EDI-returning base class as the deep-link source type.
     */
    override val deeplinkType = EdiManager.DeeplinkSourceParamType.MOVEMENTS

    override fun afterCreate(savedInstanceState: Bundle?) { }

    override fun afterResume() { }

    override fun onCreatePane(): Fragment {
        return AccountMovementListFragment.newInstance(
            ShowAs.SingleAccount(
                (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getSerializableExtra(E.a(50225), AccountBalanceBase::class.java)
                    else
                        intent.getSerializableExtra(E.a(50225)) as? AccountBalanceBase
                )!!)
        )
    }

    companion object {
        /**
         * fromEdi defaults to false, so callers that omit it mark the launch as not coming from
         * EDI.
         */
        fun start(activity: Activity, id: AccountBalanceBase, fromEdi: Boolean = false) {
            val animation = defaultAnimation
            val intent = Intent(activity, AccountMovementListActivity::class.java)
            intent.putExtra(E.a(9332), id)
            intent.putExtra(E.a(9333), fromEdi)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }
}
