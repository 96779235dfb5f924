/*
 * Supplies dashboard content that is only a loading indicator, padded 16 dp and filling the
 * available width.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.tbds.common.LoadingIndicator

object ParentSectionDashboardContent {
    /**
     * Held as a value, so callers invoke this composable lambda from their own composition.
     */
    val dashboardContent = @Composable {
        LoadingIndicator(modifier = defaultModifier().padding(16.dp).fillMaxWidth())
    }
}
