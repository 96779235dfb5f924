package sk.tb.ib.tatraandroid.account_detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.account_detail.overdraft.OverdraftActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityAccountDetailBinding
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementDetailActivity
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementListActivity
import sk.tb.ib.tatraandroid.statements.StatementsListActivity
import sk.tb.ib.tatraandroid.transaction_tax.TransactionTaxWelcomeActivity
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.mobapp.types.forms.actions.ShowAccountMovementDetail
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

/**
 * The detail of one account: its numbers and balances, and a context menu with the actions that
 * the balance allows. The balance comes with the intent, or by its id from the data store.
 */
class AccountDetailActivity : BaseActivity() {
    override val isSecure: Boolean = true

    private lateinit var binding: ActivityAccountDetailBinding

    private val viewModel by ViewModelDelegate(AccountDetailVM::class) {
        AccountDetailVM(it.api(), it.fetchHelloDataStore(), it.appDataStore())
    }

    private val location: AccountDetailLocation
        get() = intent.getSerializableExtraOf(EXTRA_LOCATION) ?: AccountDetailLocation.FORM

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val balance = intent.getSerializableExtraOf<AccountBalanceBase>(EXTRA_BALANCE)
            ?: intent.getSerializableExtraOf<TBAccountId>(EXTRA_ACCOUNT_ID)?.let(store::getAccountBalance)
        setupToolbar(balance?.accountName ?: string(R.string.liteskin_account_detail))
        binding.errorText.visibleIf(balance == null)
        binding.contentRow.visibleIf(balance != null)
        if (balance == null) return
        viewModel.selectedBalance.value = balance
        bindBalance(balance)
    }

    override fun afterResume() {
    }

    private fun bindBalance(balance: AccountBalanceBase) {
        binding.titleText.text = balance.accountName
        binding.ibanText.text = balance.iban?.toString()
        binding.accountNumberText.text = balance.accountNumber
        binding.availableAmount.setAmountCurrency(balance.dispBalance, balance.currency)
        binding.bookedAmount.setAmountCurrency(balance.acctBalance, balance.currency)
        // A saving account opened from the parent section offers no actions of its own.
        binding.contextMenu.visibleIf(location != AccountDetailLocation.PARENT)
        binding.contextMenu.setActions(
            listOf(
                ContextMenu.ContextAction(ACTION_MOVEMENTS, R.drawable.ic_movement, string(R.string.balance_recent_title), balance.recentBalanceActionStatus()),
                ContextMenu.ContextAction(ACTION_OVERDRAFT, R.drawable.ic_unicon_insurance_theme, string(R.string.overdraft_title), balance.overdraftStatus()),
                ContextMenu.ContextAction(ACTION_TRANSACTION_TAX, R.drawable.ic_unicon_bill_theme, string(R.string.transaction_tax_title), balance.txnTaxDetailStatus()),
                ContextMenu.ContextAction(ACTION_STATEMENTS, R.drawable.ic_unicon_magnifier, string(R.string.statements_title), balance.statementsStatus()),
            )
        ) { id ->
            when (id) {
                ACTION_MOVEMENTS -> AccountMovementListActivity.start(this, balance)
                ACTION_OVERDRAFT -> OverdraftActivity.start(this, balance)
                ACTION_TRANSACTION_TAX -> TransactionTaxWelcomeActivity.start(this, balance)
                ACTION_STATEMENTS -> StatementsListActivity.start(this, balance.accountId)
            }
        }
    }

    companion object {
        private const val EXTRA_BALANCE = "balance"
        private const val EXTRA_ACCOUNT_ID = "accountId"
        private const val EXTRA_LOCATION = "location"
        private const val ACTION_MOVEMENTS = "movements"
        private const val ACTION_OVERDRAFT = "overdraft"
        private const val ACTION_TRANSACTION_TAX = "transactionTax"
        private const val ACTION_STATEMENTS = "statements"

        private inline fun <reified T : java.io.Serializable> Intent.getSerializableExtraOf(key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializableExtra(key, T::class.java)
            else
                getSerializableExtra(key) as? T

        private fun launch(activity: Activity, intent: Intent) {
            putAnimationExtra(intent, defaultAnimation)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, id: TBAccountId) = launch(
            activity,
            Intent(activity, AccountDetailActivity::class.java).putExtra(EXTRA_ACCOUNT_ID, id)
        )

        fun start(activity: Activity, balance: AccountBalanceBase, location: AccountDetailLocation) = launch(
            activity,
            Intent(activity, AccountDetailActivity::class.java)
                .putExtra(EXTRA_BALANCE, balance)
                .putExtra(EXTRA_LOCATION, location)
        )

        fun open(activity: Activity, balance: AccountBalanceBase, location: AccountDetailLocation) =
            start(activity, balance, location)

        /**
         * The movement's own detail screen, on the account that the action names.
         */
        fun startMovementDetail(activity: Activity, detail: ShowAccountMovementDetail) =
            AccountMovementDetailActivity.startWithDates(activity, detail.accountId, detail.movementId, null, null)

        fun startMonthlyStatement(activity: BaseActivity, id: TBAccountId) = StatementsListActivity.start(activity, id)
    }
}
