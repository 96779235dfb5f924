package sk.tb.ib.tatraandroid.statements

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
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.captionMuted
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountStatement

/**
 * One statement of the account picked in the list: how and where it is delivered, how often and
 * in which language.
 */
class StatementsDetailActivity : BaseActivity() {
    override val isSecure: Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        val account = serializableExtra(EXTRA_ACCOUNT, AccountBalanceBase::class.java)
        val statement = serializableExtra(EXTRA_STATEMENT, AccountStatement::class.java) ?: return finish()
        showContent {
            Column {
                AppBar(title = stringResource(R.string.statements_title), onBackClick = { finish() })
                Column(modifier = Modifier.padding(16.dp)) {
                    account?.accountName?.let { Text(text = it, style = captionMuted) }
                    Text(text = statement.deliveryWayTypeName.orEmpty(), style = bodyLarge)
                    statement.addressLabel?.let { Text(text = it, style = captionMuted) }
                    Text(text = statement.address.orEmpty(), style = bodyLarge)
                    Text(text = statement.frequency.orEmpty(), style = bodyLarge)
                    Text(text = statement.language.orEmpty(), style = bodyLarge)
                }
            }
        }
    }

    override fun afterResume() {
    }

    private fun <T : java.io.Serializable> serializableExtra(key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(key, type)
        else
            @Suppress("DEPRECATION")
            type.cast(intent.getSerializableExtra(key))

    companion object {
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_STATEMENT = "statement"

        fun start(activity: BaseActivity, account: AccountBalanceBase, statement: AccountStatement) {
            val intent = Intent(activity, StatementsDetailActivity::class.java)
                .putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_STATEMENT, statement)
            putAnimationExtra(intent, defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
