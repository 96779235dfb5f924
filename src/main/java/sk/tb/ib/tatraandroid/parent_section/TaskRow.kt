/*
 * Column-scoped wrapper that draws a task with the activity's ChildTaskItem; because of the !!
 * operator, a null task throws NullPointerException.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import sk.tb.mobapp.parent.types.Task

@Composable
internal fun ColumnScope.TaskRow(
    activity: ParentSectionDashboardActivity,
    task: Task?,
) {
    activity.ChildTaskItem(task!!)
}
