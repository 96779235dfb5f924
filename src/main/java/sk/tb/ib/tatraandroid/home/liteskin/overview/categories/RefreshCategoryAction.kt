package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

/**
 * Refreshes the transactions, not reload, on the activity's view model.
 */
internal class RefreshCategoryAction(private val activity: SpendingReportCategoryDetailLiteActivity) : () -> Unit {
    override fun invoke() { activity.viewModel.refreshTransactions() }
}
