/*
 * No-argument callback bound to a dashboard activity and one account balance; invoking it starts
 * the savings accounts list for that balance's account.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.saving_system.SavingAccountsListActivity
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.common.extensions.string

/**
 * Pomocna lambda (funkcia) pre jednoduche lambdy v Compose
 */
internal class SavingsWidgetActionLambda(
    private val activity: ParentSectionDashboardActivity,
    private val balance: AccountBalance
) : () -> Unit {
    override fun invoke() {
        openSavingAccounts()
    }

    fun openSavingAccounts() {
        // Passes the localized SavingsSystem string as the title argument, the balance's accountId
        // to pick the account, and false as the last argument.
        SavingAccountsListActivity.start(
            activity,
            activity.string(R.string.SavingsSystem),
            balance.accountId,
            false
        )
    }
}
