/*
 * Retry callback that asks the activity's view model to retry activation each time it is invoked.
 */
package sk.tb.ib.tatraandroid.parent_section

internal class ActivableWidgetRetryAction(
    private val activity: ParentSectionDashboardActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retryActivation()
    }
}
