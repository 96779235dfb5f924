/*
 * Callback handed to the accounts picker; it stores the chosen balance as the selected account
 * through the view model.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.mobapp.account.types.AccountBalance

internal class SelectAccountBalance(
    private val activity: ParentSectionDashboardActivity,
) : (AccountBalance) -> Unit {
    override fun invoke(balance: AccountBalance) {
        activity.viewModel.setSelectedAccount(balance)
    }
}
