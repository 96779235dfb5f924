/*
 * Opens the filter screen through the activity's result launcher. It passes the account id, the
 * view model's current filter, and one single-entry map per export format, keyed by
 * EXPORT_FORMAT_TYPE and holding the format's name.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import strings.E

/** Launches the transaction-tax filter screen with the current account and filter state. */
internal class FilterLauncherAction(
    private val activity: TransactionTaxActivity,
) : () -> Unit {
    override fun invoke() {
        activity.analytics.logEvent(E.a(58136))
        // The filter screen's result comes back to whatever callback the activity registered on
        // resultLauncher, not to this action.
        activity.resultLauncher.launch(
            TransactionTaxFilterActivity.createIntent(
                activity,
                TransactionTaxFilterActivity.IntentData(
                    activity.accountBalance.accountId,
                    activity.viewModel.filter,
                    activity.viewModel.exportStatus
                        .map { mutableMapOf<String, Any?>(TransactionTaxFilterActivity.EXPORT_FORMAT_TYPE to it.name) },
                ),
            ),
        )
    }
}
