package sk.tb.ib.tatraandroid.home.liteskin

/**
 * Reloads only the balance through viewModel, unlike DashboardLiteObserveDataLoadAction.
 */
class DashboardLiteObserveDataRefreshAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshBalance()
    }
}
