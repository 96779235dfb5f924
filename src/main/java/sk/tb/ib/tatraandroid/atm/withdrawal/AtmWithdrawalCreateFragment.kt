package sk.tb.ib.tatraandroid.atm.withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The cash withdrawal at an ATM for an account: the full skin's custom tab and the body of
 * AtmWithdrawalCreateActivity.
 */
class AtmWithdrawalCreateFragment : HomeFragment() {

    override val tab: Tab
        get() = Tab.FullSkin.CUSTOM

    val accountId: TBAccountId?
        get() = arguments?.getSerializable(ACCOUNT_KEY) as? TBAccountId

    /**
     * False when the screen was opened from the menu rather than for a given account or shortcut.
     */
    val isDirect: Boolean
        get() = arguments?.getBoolean(DIRECT_KEY, true) ?: true

    override fun getTitleText(): String = getString(R.string.title_withdraw_money_atm)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = getTitleText()
        }

    companion object {
        private val ACCOUNT_KEY = AtmWithdrawalCreateFragment::class.java.name + ".account"
        private val DIRECT_KEY = AtmWithdrawalCreateFragment::class.java.name + ".direct"

        fun newInstance(isDirect: Boolean, accountId: TBAccountId? = null) = AtmWithdrawalCreateFragment().apply {
            arguments = bundleOf(DIRECT_KEY to isDirect, ACCOUNT_KEY to accountId)
        }
    }
}
