/*
 * Binds one account balance to a DashboardAccountView, so the view shows exactly that account
 * together with the user's settings.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.ib.tatraandroid.dashboardconfig.accountconfig.DashboardAccount
import sk.tb.ib.tatraandroid.model.AccountsWithSettings
import sk.tb.ib.tatraandroid.view.dashboard.accounts.DashboardAccountView
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.settings.types.UserSettings

internal class BindAccountView(
    private val balance: AccountBalance,
    private val settings: UserSettings,
) : (DashboardAccountView) -> Unit {
    override fun invoke(view: DashboardAccountView) {
        // The order list holds only this account's id, which matches the one-item accounts list
        // set below.
        view.accountOrder = mutableListOf(
            DashboardAccount(balance.accountId.value),
        )
        view.data = AccountsWithSettings(
            accounts = listOf(balance),
            userSettings = settings,
        )
    }
}
