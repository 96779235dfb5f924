package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.createItem
import sk.tb.ib.tatraandroid.common.showBottomSheet
import sk.tb.ib.tatraandroid.databinding.ItemAccountPickerWSelectorBinding
import sk.tb.ib.tatraandroid.databinding.ViewDashboardTopProcessBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.AccountPickerBottomSheetFragment
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.applyInsets
import sk.tb.ib.tatraandroid.view.dashboard.accounts.AmountCurrency
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.invisibleIf
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.process.types.ProcessDashboardData
import sk.tb.mobapp.settings.types.AccountBalanceType

fun ViewDashboardTopProcessBinding.setupDashboardTopProcessView(
    data: ProcessDashboardData,
    onClick: () -> Unit
) {
    val hasTopProcess = data.topProcess != null

    // Only show the card, if top process is present
    if (data.topProcess != null) {
        topProcessView.setData(data)
        topProcessView.setTopProcessClickListener { onClick() }
    }
    topProcessView.applyInsets()
    // Both the root and the card are hidden when there is no top process.
    root.visibleIf(hasTopProcess)
    topProcessView.visibleIf(hasTopProcess)
}

fun BaseActivity.showAccountsPickerSheet(
    accounts: List<AccountBalance>,
    selected: AccountBalance?,
    type: AccountBalanceType,
    onAccountPicked: (AccountBalance) -> Unit,
) {
    // The list is sorted with sortedByDescending on the default flag, so the default account comes
    // first. The sort is stable, so the other accounts keep their given order.
    showBottomSheet(AccountPickerBottomSheetFragment { fragment, binding ->
        binding.list.submitItems(
            // Default account first
            accounts.sortedByDescending { it.isIsDefault }.map { account ->
                createItem(ItemAccountPickerWSelectorBinding::inflate) {
                    // A single row needs no separator.
                    if (accounts.size == 1) {
                        dividerView.gone()
                    }
                    // This uses invisible rather than gone, so rows keep their width whether or
                    // not they are selected. With a null selection, no row shows the icon.
                    selectorIcon.invisibleIf(account != selected)

                    subtitleView.text = account.accountName
                    titleView.text = FormattingUtils.formatIban(account.iban)

                    AmountCurrency.from(account, type).let { (amount, currencyCode) ->
                        amountView.setAmountCurrency(amount, currencyCode)
                    }

                    container.setOnClickListener {
                        // The pick is passed to dismissWith instead of being called directly, so
                        // it is tied to closing the sheet.
                        fragment.dismissWith {
                            onAccountPicked(account)
                        }
                    }
                }
            }
        )
    })
}

fun ProjectBaseFragment.showAccountsPicker(
    accounts: List<AccountBalance>,
    selected: AccountBalance?,
    type: AccountBalanceType,
    onAccountPicked: (AccountBalance) -> Unit
) {
    requireBaseActivity().showAccountsPickerSheet(
        accounts = accounts,
        selected = selected,
        type = type,
        onAccountPicked = onAccountPicked,
    )
}
