/*
 * Shows the list of statements for one account and lets the user pick among the accounts whose
 * statements are available. A fixed account can arrive as an intent extra, and then the picker is
 * hidden. init sets up two observers. The first takes the accounts state and the current
 * selection, picks an account, fills the picker header and asks the view model for that account's
 * statements. The second fills the recycler or the empty view from the statements state. A choice
 * in the picker dialog comes back through onSpinnerItemSelected into selectedAccountData.
 */
package sk.tb.ib.tatraandroid.statements

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.formatIban
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.common.bindNetworkData
import sk.tb.ib.tatraandroid.databinding.ActivityStatementsListBinding
import sk.tb.ib.tatraandroid.databinding.ItemStatementBinding
import sk.tb.ib.tatraandroid.fragment.dialog.AccountPickerDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.combineLiveData
import sk.tb.ib.tatraandroid.livedata.observeState
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.AccountsHelper
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountStatement
import sk.tb.mobapp.account.types.AccountStatementsResponse
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class StatementsListActivity : BaseActivity(), SpinnerDialogFragment.SpinnerDialogItemSelectListener<Serializable> {

    private lateinit var binding: ActivityStatementsListBinding

    /**
     * The view model is built by ViewModelDelegate from the API and app data store held in
     * Singletons.
     */
    val viewModel: StatementsListViewModel by ViewModelDelegate(StatementsListViewModel::class) { singletons: Singletons ->
        StatementsListViewModel(singletons.api(), singletons.appDataStore())
    }

    /**
     * Assigned only in the accounts observer and read by each statement row's click handler.
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedAccount: AccountBalanceBase

    companion object {

        /**
         * The analytics parameter value depends on whether an id is given. The id is put into the
         * intent only when it is not null.
         */
        fun start(activity: BaseActivity, id: TBAccountId? = null) {
            val animation = defaultAnimation
            val intent = Intent(activity, StatementsListActivity::class.java)

            val valueDuration = if (id == null) E.a(7782) else E.a(7783)
            activity.analytics.logEvent(E.a(7785), TBAnalyticsService.params(E.a(7784), valueDuration))

            if (id != null)
                intent.putExtra(E.a(7786), id)
            intent.putAnimationExtra(animation)

            activity.startActivity(intent)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        init()
    }

    override fun afterResume() {
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityStatementsListBinding.inflate(layoutInflater)
        return binding
    }

    override val isSecure get() = true

    private fun init() {
        setupToolbar(R.string.statements_title)

        // With a preset account there is nothing to choose, so the selector is hidden.
        binding.includeAccountSelector.container.goneIf(getSelectedAccountId() != null)

        binding.swipeRefreshLayout.setOnRefreshListener {
            loadStatements()
        }

        // The observer receives the latest accounts network state and the selected account
        // together as one Pair.
        val accountsData: LiveData<Pair<NetworkData<out AccountBalanceResult>, AccountBalanceBase?>> =
            combineLiveData(viewModel.accountsData(), viewModel.selectedAccountData())
        accountsData.observe(
            this,
            Observer { (accountsBalance, selected) ->
                val isAccountsLoading = accountsBalance.isLoading

                if (!isAccountsLoading) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // The picker stays disabled while accounts are loading or have failed. It is
                // enabled again only when a value arrives.
                binding.includeAccountSelector.body.root.isEnabled = false

                if (accountsBalance != null) {
                    // On error, the retry action reloads the accounts rather than the statements.
                    binding.partLoadingError.bindNetworkData(accountsBalance) {
                        viewModel.loadAccounts()
                    }
                    accountsBalance.onValue { data: NetworkData.Value<AccountBalanceResult> ->
                        binding.includeAccountSelector.body.root.isEnabled = true
                        val accountList = data.value.accounts
                        // If no account offers statements, the selector is replaced by the empty
                        // message and no statements request is made.
                        if (accountList.isNotEmpty() && accountList.any { it.isStatementsAvailable }) {
                            // The intent account takes precedence over the account picked in the
                            // dialog. A null here makes the helper fall back to the default
                            // account.
                            val id = getSelectedAccountId() ?: selected?.accountId
                            selectedAccount = getSelectedAccountAndSetPickerItem(id, data.value.accounts)
                            viewModel.loadStatements(selectedAccount.accountId)
                        } else {
                            showEmptyState()
                        }
                    }
                }
            })

        // The recycler is refilled on every statements value, so each load replaces the previous
        // list.
        viewModel.statementsData().observeState(this) { state ->
            val isLoading = state.isLoading

            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = false
            }

            binding.partLoadingError.bindNetworkData(state!!) {
                loadStatements()
            }
            state.onValue { data: NetworkData.Value<AccountStatementsResponse> ->
                binding.recyclerList.setItems(
                    data.value.statementList
                        .map { item -> statementItem(item) }
                )
                // The empty view shows only for an empty list. Its text is reset each time because
                // showEmptyState may have written a different message.
                binding.savingAccountsEmptyList.root.visibleIf(data.value.statementList.isEmpty())
                binding.savingAccountsEmptyList.emptyTextView.text = string(R.string.statements_empty_list_title_api)
            }
        }
    }

    /**
     * With an intent account, only its statements are refetched. Otherwise the accounts reload,
     * and the accounts observer then loads statements for the chosen account.
     */
    private fun loadStatements() {
        getSelectedAccountId()?.let { id ->
            viewModel.loadStatements(id)
        } ?: viewModel.loadAccounts()
    }

    /**
     * Hides the selector and shows the empty view with a resource id given as a raw integer.
     */
    private fun showEmptyState() {
        binding.includeAccountSelector.container.gone()
        binding.savingAccountsEmptyList.emptyTextView.text = string(2131956187)
        binding.savingAccountsEmptyList.root.visible()
    }

    override fun onSpinnerItemSelected(requestCode: Int, position: Int, data: Serializable) {
        when (requestCode) {
            // Request code 1 matches the one passed to AccountPickerDialogFragment.show in
            // getSelectedAccountAndSetPickerItem.
            1 -> {
                viewModel.selectedAccountData().setValue(data as AccountBalance)
            }
        }
    }

    /**
     * Picks from accounts that pass AccountsHelper.filterAccounts and offer statements. It also
     * updates the picker header and its click handler to match the current list.
     */
    private fun getSelectedAccountAndSetPickerItem(accountId: TBAccountId?, accounts: List<AccountBalanceBase>): AccountBalanceBase {
        val filteredAccounts = AccountsHelper.filterAccounts(accounts, false).filter { it.isStatementsAvailable }
        // Without an explicit account, fall back to the default account of the whole list
        val selected = filteredAccounts.find {
            // For example, if accountId is null and the default account has no statements, find
            // returns null and the first filtered account is chosen instead.
            it.accountId.value == (accountId?.value ?: AccountsHelper.getDefaultAccountId(accounts))
        } ?: filteredAccounts.first()

        binding.includeAccountSelector.body.apply {
            name.text = selected.accountName
            number.text = selected.iban.formatIban()

            // The dialog is given its own ArrayList copy of the filtered accounts, along with
            // request code 1.
            root.setOnClickListener {
                AccountPickerDialogFragment.show(
                    root.activity,
                    1,
                    R.string.statements_account_picker_title_api,
                    -1,
                    ArrayList(filteredAccounts),
                    true
                )
            }
        }

        return selected
    }

    /**
     * Each row opens the detail screen for its statement together with the account selected when
     * the row was clicked.
     */
    private fun statementItem(data: AccountStatement) = recyclerItem(ItemStatementBinding::inflate) {
        root.setOnClickListener {
            StatementsDetailActivity.start(this@StatementsListActivity, selectedAccount, data)
        }

        // The row's header, description, date and amount views show the statement's delivery way,
        // address, frequency and language.
        headerText.text = data.deliveryWayTypeName
        descriptionText.text = data.address
        dateText.text = data.frequency
        amountText.text = data.language
    }

    /**
     * From API 33 the typed overload is used. On older versions, the safe cast yields null when
     * the extra is missing or has another type.
     */
    private fun getSelectedAccountId() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(E.a(35315), TBAccountId::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(E.a(35315)) as? TBAccountId
        }

}
