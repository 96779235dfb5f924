/*
 * Shows a full-width error panel with 20 dp padding on the primary background when an activable
 * widget fails, and gives it a retry callback bound to the dashboard activity.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.common.ErrorState
import sk.tb.ib.tatraandroid.tbds.common.primaryBackground

@Composable
internal fun ActivableWidgetFailureContent(data: NetworkData<*>, activity: ParentSectionDashboardActivity) {
    // The data must be NetworkData.Failure, or the cast throws ClassCastException. Retry goes
    // through the view model.
    ErrorState(
        modifier = baseModifier()
            .fillMaxWidth()
            .primaryBackground()
            .padding(20.dp),
        error = (data as NetworkData.Failure).throwable,
        onRetry = ActivableWidgetRetryAction(activity),
    )
}
