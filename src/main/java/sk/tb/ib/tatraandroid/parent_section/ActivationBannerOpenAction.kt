/*
 * Callback that takes an Action out of loaded NetworkData and has the activity perform it.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.types.forms.actions.Action

internal class ActivationBannerOpenAction(
    private val activity: ParentSectionDashboardActivity,
    private val data: NetworkData<*>,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException if data is not NetworkData.Value or its value is not an
        // Action.
        val action = (data as NetworkData.Value<*>).value as Action
        activity.performAction(action)
    }
}
