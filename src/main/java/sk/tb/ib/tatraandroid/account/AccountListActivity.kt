package sk.tb.ib.tatraandroid.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.databinding.ActivityAccountsBinding
import sk.tb.ib.tatraandroid.databinding.ItemAccountTwolineviewBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.parent_section.ParentSectionDashboardActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * The client's accounts, or the children's accounts of the parent section.
 */
class AccountListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    val type: AccountListType
        get() = intent.getSerializableExtra(TYPE_KEY) as? AccountListType ?: AccountListType.ALL

    private lateinit var binding: ActivityAccountsBinding

    private val viewModel by ViewModelDelegate(AccountListViewModel::class) { singletons ->
        AccountListViewModel(singletons.appDataStore(), type)
    }

    override fun getBinding(): ViewBinding = ActivityAccountsBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(if (type == AccountListType.PARENTAL) R.string.title_wizard_parent_section else R.string.tab_my_accounts)
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            viewModel.reload()
        }
        viewModel.accounts.observeData(this) { bindAccounts(it) }
    }

    private fun bindAccounts(data: NetworkData<List<AccountBalanceBase>>) {
        binding.loadingErrorView.bindNetworkError(data) { viewModel.reload() }
        val accounts = (data as? NetworkData.Value)?.value
        binding.emptyView.root.visibleIf(accounts?.isEmpty() == true)
        binding.recyclerList.setItems(accounts.orEmpty().map { account ->
            listItem({ inflater, parent, attach -> ItemAccountTwolineviewBinding.bind(inflater.inflate(R.layout.item_account_twolineview, parent, attach)) }) {
                titleView.text = account.accountName
                subtitleView.text = FormattingUtils.formatAmount(account.dispBalance, account.currency)
                root.setOnClickListener { open(account) }
            }
        })
    }

    private fun open(account: AccountBalanceBase) {
        if (type == AccountListType.PARENTAL) {
            ParentSectionDashboardActivity.launch(this, account.accountId)
        } else {
            AccountDetailActivity.start(this, account, AccountDetailLocation.BANK)
        }
    }

    companion object {
        private val TYPE_KEY = AccountListActivity::class.java.name + ".type"

        fun start(context: Context, type: AccountListType = AccountListType.ALL) {
            context.startActivity(Intent(context, AccountListActivity::class.java).apply {
                putExtra(TYPE_KEY, type)
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
