/*
 * Performs a task's detail action through the activity; a task whose detail is null is ignored.
 */
package sk.tb.ib.tatraandroid.parent_section

import sk.tb.mobapp.parent.types.Task

internal class OpenTaskDetail(
    private val activity: ParentSectionDashboardActivity,
) : (Task) -> Unit {
    override fun invoke(task: Task) {
        task.detail?.let(activity::performAction)
    }
}
