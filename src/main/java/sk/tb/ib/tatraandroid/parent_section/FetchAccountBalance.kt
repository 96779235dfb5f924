/*
 * Adapter that passes an account's id and a success callback to the view model's loadAccountGraph,
 * for any AccountBalanceBase.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.mobapp.account.types.AccountBalanceBase

internal class FetchAccountBalance(
    private val activity: ParentSectionDashboardActivity,
) : (AccountBalanceBase, (Any?) -> Unit) -> Unit {
    override fun invoke(account: AccountBalanceBase, onSuccess: (Any?) -> Unit) {
        activity.viewModel.loadAccountGraph(account.accountId, onSuccess)
    }
}
