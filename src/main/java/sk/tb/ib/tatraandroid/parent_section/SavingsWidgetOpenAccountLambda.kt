/*
 * Callback that opens the account detail screen for a given saving, launched from the dashboard
 * activity with the PARENT location.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.mobapp.account.types.AccountBalanceSaving

/**
 * Pomocna lambda (funkcia) pre jednoduche lambdy v Compose
 */
internal class SavingsWidgetOpenAccountLambda(
    private val activity: ParentSectionDashboardActivity
) : (AccountBalanceSaving?) -> Unit {
    override fun invoke(saving: AccountBalanceSaving?) {
        openAccountDetail(saving)
    }

    fun openAccountDetail(saving: AccountBalanceSaving?) {
        // Callers must pass a non-null saving; a null makes !! throw NullPointerException before
        // any screen opens.
        AccountDetailActivity.open(activity, saving!!, AccountDetailLocation.PARENT)
    }
}
