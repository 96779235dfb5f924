/*
 * On each click, asks the activity's view model to refresh transactions, which retries a failed
 * load.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.view.View

internal class TransactionsLoadingRetryClickListener(
    private val activity: SpendingReportCategoryDetailLiteActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.refreshTransactions()
    }
}
