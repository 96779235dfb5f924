/*
 * Holds one Action and forwards it to the activity's performAction on every call, without checks.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.mobapp.types.forms.actions.Action

internal class EducationWidgetPerformAction(
    private val activity: ParentSectionDashboardActivity,
    private val action: Action,
) : () -> Unit {
    override fun invoke() {
        activity.performAction(action)
    }
}
