/*
 * Holds one Action fixed at construction and passes it to the activity's performAction on every
 * call.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.mobapp.types.forms.actions.Action

internal class ChildTasksWidgetPerformAction(
    private val activity: ParentSectionDashboardActivity,
    private val action: Action,
) : () -> Unit {
    override fun invoke() {
        activity.performAction(action)
    }
}
