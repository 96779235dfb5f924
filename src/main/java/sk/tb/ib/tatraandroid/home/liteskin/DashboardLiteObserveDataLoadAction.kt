package sk.tb.ib.tatraandroid.home.liteskin

class DashboardLiteObserveDataLoadAction(
    private val fragment: DashboardLiteFragment,
) : () -> Unit {
    /**
     * Refreshes the whole dashboard through the fragment, unlike DashboardLiteObserveDataRefreshAction.
     */
    override fun invoke() {
        fragment.refresh()
    }
}
