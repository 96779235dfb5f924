/*
 * Shows the transaction tax label as uppercase text in the small headline style, colored strong
 * blue.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmall
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

/**
 * The RowScope receiver means it can only be called inside a Row's content.
 */
@Composable
fun RowScope.TransactionTaxFilterLabel() {
    // copy keeps headlineSmall's other settings and replaces only the color.
    Text(
        text = stringResource(id = R.string.tbds_lg_generic_transaction_tax).uppercase(),
        style = headlineSmall.copy(color = strongBluePalette.resolveColor())
    )
}
