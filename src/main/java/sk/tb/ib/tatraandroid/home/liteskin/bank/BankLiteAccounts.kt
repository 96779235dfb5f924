/*
 * Extension functions on BankLiteFragment that run the accounts section of the lite bank screen.
 * initAccounts wires observers and click listeners for the view lifecycle: account-open actions
 * are performed or shown as errors and then reset, and the collapsible state drives the toggle
 * button and the error container. bindAccountsData takes each network result, switches the state,
 * list and empty views, and passes a loaded result to populateAccounts. populateAccounts rebuilds
 * one row per account, or fills the empty placeholder.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.initials
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common.toBaseAccounts
import sk.tb.ib.tatraandroid.databinding.ViewLiteBankItemBinding
import sk.tb.ib.tatraandroid.home.liteskin.AccountDetailLiteActivity
import sk.tb.ib.tatraandroid.home.liteskin.bindEmptyState
import sk.tb.ib.tatraandroid.home.liteskin.bindNetworkState
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.utils.AccountsHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.dashboard.accounts.AmountCurrency
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.settings.types.AccountBalanceType
import strings.E

/**
 * Visibility depends only on data: the list container and the more-accounts holder show only for a
 * Value with accounts, and the empty view only for a Value with none. Loading and Failure hide all
 * three and leave the state display to bindNetworkState.
 */
fun BankLiteFragment.bindAccountsData(data: NetworkData<AccountsWithBalanceType>) {
    this.binding.accountsBinding.stateInclude.bindNetworkState(data)
    this.binding.accountsBinding.bottomContainer.visibleIf(data is NetworkData.Value && data.value.balanceResult.accounts.isNotEmpty())
    this.binding.accountsBinding.tvLitePlusMoreAccountsHolder.visibleIf(data is NetworkData.Value && data.value.balanceResult.accounts.isNotEmpty())

    this.binding.accountsBinding.emptyInclude.root.visibleIf(data is NetworkData.Value && data.value.balanceResult.accounts.isEmpty())

    if (data is NetworkData.Value) {
        this.populateAccounts(data.value.balanceResult, data.value.balanceType)
    }

    // Re-measures the error container after its content changes, so an expanded section fits its
    // new rows; a collapsed section is left as is.
    if (isExpandedOrVisible(this.viewModel.accountsViewState.value)) {
        postResizeHeight(binding.accountsBinding.errorContainer, true, 0L)
    }
}

fun BankLiteFragment.initAccounts() {
    this.viewModel.accountOpenAction.observeChanges(this.viewLifecycleOwner) { data ->
        if (data is NetworkData.Failure) {
            showError(this, data.error)
        } else if (data is NetworkData.Value) {
            this.performAction(data.value)
        } else if (data is NetworkData.Loading) {
            this.showProgress(R.string.product_accounts)
        }

        // Value and Failure are final states: progress is hidden and the action is reset to Null,
        // so the handled result does not stay stored in the LiveData.
        if (data.isFailure || data.isValue) {
            this.hideProgress()
            this.viewModel.accountOpenAction.value = NetworkData.Null
        }
    }

    this.viewModel.accountsViewState.observeChanges(this.viewLifecycleOwner) { collapsibleState ->
        setToggleButtonState(binding.accountsBinding.refreshButtonInclude, collapsibleState)
        setLayoutState(binding.accountsBinding.errorContainer, collapsibleState)
    }

    this.binding.accountsBinding.accountsListContainer.setOnClickListener {
        this.viewModel.animateAccounts()
    }

    this.binding.accountsBinding.tvLitePlusMoreAccountsHolder.setOnClickListener {
        // Only this entry point sends a tracking event; the empty-state button below starts the
        // same process without one.
        this.tracker().trackEvent(E.a(62981))
        this.viewModel.startAccountOpenProcessFromList()
    }

    this.binding.accountsBinding.emptyInclude.button.setOnClickListener {
        this.viewModel.startAccountOpenProcessFromList()
    }

    this.binding.accountsBinding.stateInclude.buttonLayout.setOnClickListener {
        this.baseActivity().store.reloadAccounts()
    }
}


/**
 * If the fragment has no activity, nothing is rebuilt and earlier rows stay in place.
 */
fun BankLiteFragment.populateAccounts(result: AccountBalanceResult, type: AccountBalanceType) {
    // Inflate the layout views from the accounts response list.
    this.activity?.layoutInflater?.let { layoutInflater ->
        val accountListinLite = AccountsHelper.prepare(result.accounts.toBaseAccounts(), false)

        // Remove all the views from the account layout.
        this.binding.accountsBinding.bottomContainer.removeAllViews()

        if (accountListinLite.isNotEmpty()) {
            // Each binding is inflated with attachToRoot true, so rows are appended in list order;
            // the removeAllViews call above stops rows from piling up when the method runs again.
            accountListinLite.forEach { account ->
                // Bind the account layout to the elements of the account.
                ViewLiteBankItemBinding.inflate(layoutInflater, this.binding.accountsBinding.bottomContainer, true).apply {
                    // Set the texts
                    this.accountInitials.text = account.accountName.initials()
                    // The amount shown depends on the balance type setting passed in, not only on
                    // the account.
                    val amountCurrency = AmountCurrency.from(account, type)
                    this.accountAmount.setAmountCurrency(amountCurrency.amount, amountCurrency.currencyCode)
                    this.accountName.text = account.accountName
                    this.accountIban.text = FormattingUtils.formatIban(account.iban.value)

                    // Open account detail on account click
                    this.root.setOnClickListener {
                        this@populateAccounts.tracker().trackEvent(E.a(63896))
                        // Each row's listener captures its own account, so a click opens the
                        // detail for that accountId.
                        AccountDetailLiteActivity.openAccountDetail(this@populateAccounts.baseActivity(), account.accountId)
                    }
                }
            }
        } else {
            // No accounts: show the placeholder from the response.
            val noAccountsPlaceholder = result.noAccountsPlaceholder
            this.binding.accountsBinding.emptyInclude.bindEmptyState(
                noAccountsPlaceholder.imageUrl,
                noAccountsPlaceholder.title,
                noAccountsPlaceholder.description.value,
                noAccountsPlaceholder.buttonTitle
            )
        }
    }
}
