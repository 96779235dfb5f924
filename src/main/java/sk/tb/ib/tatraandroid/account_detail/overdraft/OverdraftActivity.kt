package sk.tb.ib.tatraandroid.account_detail.overdraft

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AmountRow
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.theme.labelLarge
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The overdraft of one account: its current limit and the most it may reach, from the stored
 * balance of the account.
 */
class OverdraftActivity : BaseActivity() {
    override val isSecure: Boolean = true

    private val accountId: TBAccountId?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(EXTRA_ACCOUNT_ID, TBAccountId::class.java)
        else
            intent.getSerializableExtra(EXTRA_ACCOUNT_ID) as? TBAccountId

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Only a current account has an overdraft; any other balance shows the title alone.
        val info = (accountId?.let(store::getAccountBalance) as? AccountBalance)?.overdraftInfo
        showContent {
            Column {
                AppBar(title = stringResource(R.string.overdraft_title), onBackClick = { finish() })
                Text(
                    text = stringResource(R.string.overdraft_title_label),
                    modifier = Modifier.padding(16.dp),
                    style = labelLarge
                )
                if (info != null) {
                    AmountRow(modifier = Modifier.padding(horizontal = 16.dp), value = info.currentOverdraftLimit, showSign = false)
                    AmountRow(modifier = Modifier.padding(horizontal = 16.dp), value = info.maxLimit, showSign = false, bold = false)
                }
            }
        }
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
