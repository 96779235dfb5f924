package sk.tb.ib.tatraandroid.account_detail.overdraft

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityOverdraftBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The overdraft of one account: its current limit and the most it may reach, from the stored
 * balance of the account.
 */
class OverdraftActivity : BaseActivity() {
    override val isSecure: Boolean = true

    private lateinit var binding: ActivityOverdraftBinding

    private val accountId: TBAccountId?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(EXTRA_ACCOUNT_ID, TBAccountId::class.java)
        else
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_ACCOUNT_ID) as? TBAccountId

    override fun getBinding(): ViewBinding {
        binding = ActivityOverdraftBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.overdraft_title)
        // Only a current account has an overdraft; any other balance shows the title alone.
        val balance = accountId?.let(store::findAccountBalance) as? AccountBalance
        val info = balance?.overdraftInfo
        binding.firstTextView.setText(R.string.overdraft_title_label)
        binding.copyTextView.text = balance?.iban?.toString()
        binding.secondLayout.visibleIf(info != null)
        binding.thirdLayout.visibleIf(info != null)
        if (info != null) {
            binding.amountCurrencyTextView.setAmountCurrency(info.currentOverdraftLimit, balance.currency)
            binding.secondTextView.text = FormattingUtils.formatAmount(info.maxLimit, balance.currency)
        }
        binding.button.setOnClickListener { finish() }
    }

    override fun afterResume() {
    }

    companion object {
        private const val EXTRA_ACCOUNT_ID = "accountId"

        fun start(activity: Activity, id: TBAccountId) {
            val intent = Intent(activity, OverdraftActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT_ID, id)
            putAnimationExtra(intent, defaultAnimation)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, balance: AccountBalanceBase) = start(activity, balance.accountId)
    }
}
