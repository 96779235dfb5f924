package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

/**
 * Calls refresh, not reload, on the activity's view model.
 */
internal class RefreshCategoryAction(private val activity: SpendingReportCategoryDetailLiteActivity) : () -> Unit {
    override fun invoke() { activity.viewModel.refresh() }
}
