package sk.tb.ib.tatraandroid.home.liteskin

/**
 * Reloads through viewModel, not dashboardViewModel, unlike DashboardLiteObserveDataLoadAction.
 */
class DashboardLiteObserveDataRefreshAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.reloadData()
    }
}
