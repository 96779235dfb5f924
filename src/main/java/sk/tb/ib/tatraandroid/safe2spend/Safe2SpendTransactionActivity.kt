package sk.tb.ib.tatraandroid.safe2spend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.formatDate
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.composables.AppBar
import sk.tb.ib.tatraandroid.tbds.composables.primaryButton
import sk.tb.ib.tatraandroid.tbds.theme.bodyLargeBold
import sk.tb.ib.tatraandroid.tbds.theme.bodySmall
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction
import sk.tb.mobapp.safe2spend.types.Safe2SpendTxnAction
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * One predicted transaction of the safe-to-spend overview. An editable transaction offers each
 * action the server takes; the result replaces the shown transaction.
 */
class Safe2SpendTransactionActivity : BaseActivity() {

    override val isSecure: Boolean = true

    private val viewModel by ViewModelDelegate(Safe2SpendTransactionViewModel::class) {
        Safe2SpendTransactionViewModel(
            it.eventBus(),
            it.api.getSafe2SpendService(),
            intent.getSerializableExtra(EXTRA_TRANSACTION) as Safe2SpendTransaction,
            intent.getSerializableExtra(EXTRA_ACCOUNT_ID) as TBAccountId,
        )
    }

    @Composable
    private fun ScreenContent() {
        val transaction = viewModel.getTransactionData().observeAsValue() ?: return
        Column {
            AppBar(
                title = stringResource(R.string.title_safe2spend),
                onBackClick = { finish() },
            )
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = transaction.name, style = bodyLargeBold)
                transaction.transactionType?.let { Text(text = it, style = bodySmall) }
                Text(text = formatDate(transaction.predictedDate) ?: "", style = bodySmall)
                transaction.amount?.let { AmountText(amount = it, showSign = false) }
            }
            if (transaction.isEditable) {
                Safe2SpendTxnAction.values().forEach { action ->
                    primaryButton(text = actionName(action)) {
                        viewModel.updateTransaction(action)
                    }
                }
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent {
            ScreenContent()
        }
        subscribeShowingErrorDialog(viewModel.getErrorData()) {}
    }

    override fun afterResume() {
    }

    companion object {
        private const val EXTRA_TRANSACTION = "safe2spend_transaction"
        private const val EXTRA_ACCOUNT_ID = "safe2spend_account_id"

        fun start(context: Context, transaction: Safe2SpendTransaction, accountId: TBAccountId) {
            val intent = Intent(context, Safe2SpendTransactionActivity::class.java)
            intent.putExtra(EXTRA_TRANSACTION, transaction)
            intent.putExtra(EXTRA_ACCOUNT_ID, accountId)
            intent.putAnimationExtra(defaultAnimation)
            context.startActivity(intent)
        }
    }
}
