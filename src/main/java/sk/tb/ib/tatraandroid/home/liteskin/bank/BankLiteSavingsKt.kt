/*
 * Builds the savings section of the lite bank screen as extension functions on BankLiteFragment.
 * initSavings wires the expand/collapse state and the header and retry clicks. updateSavingsView
 * takes each network result and sets which parts are visible: the loading/error view, the list,
 * the amount button and the empty state. When the result holds a value, updateSavingsView rebuilds
 * the list through populateSavings, which adds one row per saving system through addSavingItem.
 * The amount button and the empty-state button both call startCreateSaving with one flag computed
 * from the filtered balances.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bank

import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.initials
import sk.tb.ib.tatraandroid.common.showAlertDialog
import sk.tb.ib.tatraandroid.databinding.ViewLiteBankSavingItemBinding
import sk.tb.ib.tatraandroid.home.liteskin.bindEmptyState
import sk.tb.ib.tatraandroid.home.liteskin.bindNetworkState
import sk.tb.ib.tatraandroid.livedata.observeValue
import sk.tb.ib.tatraandroid.saving_system.create_saving_system.CreateSavingSystemActivity
import sk.tb.ib.tatraandroid.utils.AccountsHelper
import sk.tb.ib.tatraandroid.view.dashboard.savings.cards.formatAccountName
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf

import strings.E

// Opens the saving system creation when allowed, otherwise explains that it is not available.
private fun BankLiteFragment.startCreateSaving(isCreateAllowed: Boolean) {
    if (isCreateAllowed) CreateSavingSystemActivity.start(requireBaseActivity())
    else {
        showAlertDialog(
            requireBaseActivity(),
            string(sk.tb.mobapp.common.R.string.unavailable),
            string(sk.tb.mobapp.common.R.string.saving_coming_soon),
            false,
            dialogButton(sk.tb.mobapp.common.R.string.close) {},
            null, null
        )
    }
}

/**
 * Inflates one row and attaches it to savingsFooter in the same call. If the fragment has no
 * activity, no row is added. The name label and initials come from the parent account, while the
 * title and amount come from the saving item.
 */
private fun BankLiteFragment.addSavingItem(
    accountBalance: AccountBalance,
    item: AccountBalanceSaving
) {
    activity?.layoutInflater?.let { inflater ->
        ViewLiteBankSavingItemBinding.inflate(inflater, binding.savingsBinding.savingsFooter, true).apply {
            savingName.text =
                item.accountName
            accountLabel.text =
                formatAccountName(
                    string(sk.tb.mobapp.common.R.string.saving_system),
                    accountBalance.accountName
                )
            initialsView.text =
                accountBalance.accountName.initials()
            amountView.setAmountEUR(item.acctBalance)
            // A tap logs an analytics event and opens the detail screen for the saving item
            // itself, tagged with the BANK location.
            root.setOnClickListener {
                analytics.logEvent(
                    E.a(50830)
                )
                AccountDetailActivity.start(
                    requireBaseActivity(),
                    item,
                    AccountDetailLocation.BANK
                )
            }
        }
    }
}

private fun BankLiteFragment.populateSavings(accountBalanceResult: AccountBalanceResult) {
    // Each call appends rows, so clearing first keeps repeated updates from stacking duplicates.
    binding.savingsBinding.savingsFooter.removeAllViews()
    val balances = AccountsHelper.filterAccounts(accountBalanceResult.accounts, false)
        .filterIsInstance<AccountBalance>()
    // Creation is allowed if any filtered balance permits it. With no balances, any returns false,
    // so the unavailable dialog is shown instead.
    val isCreateAllowed = balances.any { it.isSavingSystemCreateAllowed }
    listOf(binding.savingsBinding.savingsAmount).forEach { button ->
        button.setOnClickListener {
            analytics.logEvent(
                E.a(1022)
            )
            startCreateSaving(
                isCreateAllowed
            )
        }
    }
    binding.savingsBinding.emptyState.button.setOnClickListener {
        startCreateSaving(
            isCreateAllowed
        )
    }
    // Rows are added in balance order, then in saving order. For example, balances with 2 and 0
    // systems give 2 rows. With no systems at all, the result's placeholder fills the empty state.
    if (balances.map { it.savingSystems }.any { it.isNotEmpty() }) {
        balances.forEach { balance ->
            balance.savingSystems.forEach { addSavingItem(balance, it) }
        }
    } else {
        val placeholder = accountBalanceResult.noSavingsPlaceholder
        binding.savingsBinding.emptyState.bindEmptyState(
            placeholder.imageUrl,
            placeholder.title,
            placeholder.description.value,
            placeholder.buttonTitle
        )
    }
}

/**
 * Casts assume any Value holds an AccountBalanceResult; a Value of another type throws. Visibility
 * below is judged on all accounts in the result, not on the filtered list that populateSavings
 * uses.
 */
internal fun BankLiteFragment.updateSavingsView(data: NetworkData<*>) {
    binding.savingsBinding.loadingError.bindNetworkState(data)
    binding.savingsBinding.savingsFooter.visibleIf(
        data is NetworkData.Value<*> && (data.value as AccountBalanceResult).accounts
            .filterIsInstance<AccountBalance>()
            .any { it.savingSystems.isNotEmpty() }
    )
    binding.savingsBinding.savingsAmount.visibleIf(
        data is NetworkData.Value<*> && (data.value as AccountBalanceResult).accounts
            .filterIsInstance<AccountBalance>()
            .any { it.savingSystems.isNotEmpty() }
    )
    // If the result has no AccountBalance entries, all returns true, so the empty state shows and
    // the footer and amount button stay hidden.
    binding.savingsBinding.emptyState.root.visibleIf(
        data is NetworkData.Value<*> && (data.value as AccountBalanceResult).accounts
            .filterIsInstance<AccountBalance>()
            .all { it.savingSystems.isEmpty() }
    )
    if (data is NetworkData.Value<*>) {
        populateSavings(
            data.value as AccountBalanceResult
        )
    }
    // Re-measures the content with no delay so an open section fits the rows just added.
    if (isExpandedOrVisible(viewModel.savingsViewState.value)) {
        postResizeHeight(binding.savingsBinding.savingsContent, true, 0L)
    }
}

internal fun BankLiteFragment.initSavings() {
    // Needs the fragment's view, because viewLifecycleOwner is only available after the view is
    // created.
    viewModel.savingsViewState.observeValue(viewLifecycleOwner) { state ->
        setToggleButtonState(binding.savingsBinding.savingsActionButton, state)
        setLayoutState(binding.savingsBinding.savingsContent, state)
    }
    binding.savingsBinding.loadingError.buttonLayout.setOnClickListener {
        dataStore().reloadAccounts()
    }
    binding.savingsBinding.savingsHeader.setOnClickListener {
        // The header only asks the view model to animate. The observer above applies the resulting
        // state to the button and the layout.
        viewModel.animateSavings()
    }
}
