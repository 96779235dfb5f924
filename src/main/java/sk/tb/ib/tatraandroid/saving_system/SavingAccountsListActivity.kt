package sk.tb.ib.tatraandroid.saving_system

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ItemAccountTwolineviewBinding
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.saving_system.create_saving_system.CreateSavingSystemActivity
import sk.tb.ib.tatraandroid.utils.AccountsHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The saving accounts and their saving systems, under the title that the opener gives.
 */
class SavingAccountsListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    /**
     * The saving account to show first, when one is given.
     */
    val accountId: TBAccountId?
        get() = intent.getSerializableExtra(ACCOUNT_KEY) as? TBAccountId

    private lateinit var contentLayout: LinearLayout

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_saving_system_accounts)
        setupToolbar(intent.getStringExtra(TITLE_KEY))
        contentLayout = requireViewById(R.id.content_layout)
        val loadingError = DataBindingUtil.bind<PartLoadingErrorFullscreenBinding>(requireViewById(R.id.loading_error))!!
        store.accountBalances().observeData(this) { data ->
            loadingError.bindNetworkError(data) { store.reloadAccounts() }
            bindAccounts((data as? NetworkData.Value)?.value)
        }
    }

    private fun bindAccounts(result: AccountBalanceResult?) {
        contentLayout.removeAllViews()
        val all = AccountsHelper.prepare(result?.accounts.orEmpty(), false)
        // The given account (a child's one from the parent section too) and its saving systems come first.
        val given = result?.accounts.orEmpty().firstOrNull { it.accountId == accountId }
        val savings = AccountsHelper.getAccounts(listOfNotNull(given) + all.filter { it !== given }).filterIsInstance<AccountBalanceSaving>()
        savings.forEach { contentLayout.addView(savingRow(it)) }
        val creatable = all.filterIsInstance<AccountBalance>().filter { it.isSavingSystemCreateAllowed }
        val offerCreate = intent.getBooleanExtra(CREATE_KEY, true) && result != null && savings.isEmpty() && creatable.isNotEmpty()
        requireViewById<View>(R.id.create_button).apply {
            visibleIf(offerCreate)
            setOnClickListener { CreateSavingSystemActivity.start(this@SavingAccountsListActivity, creatable.singleOrNull()?.accountId) }
        }
    }

    private fun savingRow(account: AccountBalanceBase): View =
        ItemAccountTwolineviewBinding.bind(layoutInflater.inflate(R.layout.item_account_twolineview, contentLayout, false)).apply {
            titleView.text = account.accountName
            subtitleView.text = FormattingUtils.formatAmount(account.dispBalance, account.currency)
            root.setOnClickListener { AccountDetailActivity.start(this@SavingAccountsListActivity, account, AccountDetailLocation.BANK) }
        }.root

    companion object {
        private val TITLE_KEY = SavingAccountsListActivity::class.java.name + ".title"
        private val ACCOUNT_KEY = SavingAccountsListActivity::class.java.name + ".account"
        private val CREATE_KEY = SavingAccountsListActivity::class.java.name + ".create"

        /**
         * offerCreate: the list offers a new saving system when the client has none.
         */
        fun start(context: Context, title: String, accountId: TBAccountId? = null, offerCreate: Boolean = true) {
            context.startActivity(Intent(context, SavingAccountsListActivity::class.java).apply {
                putExtra(TITLE_KEY, title)
                putExtra(ACCOUNT_KEY, accountId)
                putExtra(CREATE_KEY, offerCreate)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
