/*
 * Opens the accounts picker sheet only after both settings and accounts are NetworkData.Value. The
 * current balance is passed as the selection, and the picked account goes to the view model
 * through SelectAccountBalance.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.home.liteskin.showAccountsPickerSheet
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.settings.types.UserSettings
import strings.NativeReporter

internal class DashboardToolbarLite(
    private val settingsData: NetworkData<*>,
    private val accountsData: NetworkData<*>,
    private val activity: ParentSectionDashboardActivity,
    private val balance: AccountBalance,
) : () -> Unit {
    override fun invoke() {
        // If either input is not a Value, the tap does nothing; the smart casts here make .value
        // reachable below.
        if (settingsData is NetworkData.Value && accountsData is NetworkData.Value) {
            activity.analytics.logEvent(NativeReporter.a(26990))
            activity.showAccountsPickerSheet(
                accountsData.value as List<AccountBalance>,
                balance,
                (settingsData.value as UserSettings).preferredAccountBalanceType,
                SelectAccountBalance(activity),
            )
        }
    }
}
