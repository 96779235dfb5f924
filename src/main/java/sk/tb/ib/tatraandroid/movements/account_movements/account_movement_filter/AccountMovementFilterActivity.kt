/*
 * Secure screen whose single pane is the account movement filter fragment, built from the account
 * balance in the launching intent's extra, or from null if that extra is absent; its after-create
 * and after-resume hooks do nothing.
 */
package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_filter

import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.account.types.AccountBalanceBase
import strings.E

class AccountMovementFilterActivity : BaseActivity() {
    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment {
        val balance = intent.getSerializableExtra(E.a(18477)) as AccountBalanceBase?
        return AccountMovementFilterFragment.newInstance(balance)
    }

    override fun afterCreate(savedInstanceState: Bundle?) = Unit
    override fun afterResume() = Unit
}
