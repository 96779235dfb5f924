package sk.tb.ib.tatraandroid.atm.withdrawal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Hosts the ATM withdrawal outside home's tabs (menu, account action, login shortcut, form action).
 */
class AtmWithdrawalCreateActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    /**
     * The fragment goes under the toolbar, in the layout's content container.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.title_withdraw_money_atm)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_container, createPane()).commitNow()
        }
    }

    private fun createPane(): Fragment = AtmWithdrawalCreateFragment.newInstance(
        intent.getBooleanExtra(DIRECT_KEY, true),
        intent.getSerializableExtra(ACCOUNT_KEY) as? TBAccountId
    )

    companion object {
        private val ACCOUNT_KEY = AtmWithdrawalCreateActivity::class.java.name + ".account"
        private val DIRECT_KEY = AtmWithdrawalCreateActivity::class.java.name + ".direct"

        fun start(context: Context, accountId: TBAccountId?, isDirect: Boolean) {
            context.startActivity(Intent(context, AtmWithdrawalCreateActivity::class.java).apply {
                putExtra(ACCOUNT_KEY, accountId)
                putExtra(DIRECT_KEY, isDirect)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
