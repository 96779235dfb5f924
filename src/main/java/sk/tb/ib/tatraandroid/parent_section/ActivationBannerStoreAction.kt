/*
 * Callback that clears the activity's store when invoked.
 */
package sk.tb.ib.tatraandroid.parent_section

internal class ActivationBannerStoreAction(
    private val activity: ParentSectionDashboardActivity,
) : () -> Unit {
    override fun invoke() {
        activity.store.clear()
    }
}
