/*
 * Supplies the content for a row that shows the filtered-by-account summary text, coloured by
 * whether any movement data is selected.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.mediumDarkGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

/**
 * Returns a lambda instead of drawing directly, so it can only run inside a RowScope such as a
 * Row's content; the flag is fixed when the lambda is built.
 */
private fun filteredSummaryLabel(hasAnySelectedMovementData: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.summary_filtered_by_account),
        style = bodyMedium.copy(
            color = if (hasAnySelectedMovementData) {
                resolveColor(strongBluePalette)
            } else {
                resolveColor(mediumDarkGreyPalette)
            }
        )
    )
}
