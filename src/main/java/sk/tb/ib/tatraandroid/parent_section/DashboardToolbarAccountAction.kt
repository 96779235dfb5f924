/*
 * Toolbar callback that, for a non-null balance, logs an analytics event and asks the view model
 * to load settings for that account.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.mobapp.account.types.AccountBalance
import strings.NativeReporter

internal class DashboardToolbarAccountAction(
    private val balance: AccountBalance?,
    private val activity: ParentSectionDashboardActivity,
) : () -> Unit {
    override fun invoke() {
        // A null balance makes the call do nothing: no event is logged and nothing is loaded.
        balance?.let {
            activity.analytics.logEvent(NativeReporter.a(26993))
            activity.viewModel.loadSettingsAction(it)
        }
    }
}
