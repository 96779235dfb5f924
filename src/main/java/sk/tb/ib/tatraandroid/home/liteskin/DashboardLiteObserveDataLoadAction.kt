package sk.tb.ib.tatraandroid.home.liteskin

class DashboardLiteObserveDataLoadAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    /**
     * Refreshes dashboardViewModel, not viewModel, unlike DashboardLiteObserveDataRefreshAction.
     */
    override fun invoke() {
        fragment.dashboardViewModel.refresh()
    }
}
