/*
 * Supplies the content of a summary row for tax movements: the transaction date in the long format
 * of the default locale fills the free width, and the tax sum with its caption sits at the end.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.paleGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.mobapp.account.types.TxnTaxMovements

/**
 * Needs a RowScope receiver because the date uses weight(1f), which takes all the width left after
 * the amount block and so pushes that block to the end, 8 dp from the edge.
 */
private fun taxMovementItemRow(movements: TxnTaxMovements): @Composable RowScope.() -> Unit = {
    Text(
        text = DateFormat.getDateInstance(DateFormat.LONG).format(movements.transactionDate),
        modifier = Modifier.weight(1f),
        style = bodyLarge
    )

    Row(
        modifier = Modifier.padding(end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Aligns the amount and its caption to the end so their right edges line up, with 6 dp
        // between them vertically.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.End
        ) {
            AmountText(
                amount = movements.taxSum,
                color = resolveColor(paleGreyPalette),
                showSign = false
            )

            Text(
                text = stringResource(R.string.sum_of_tax),
                style = labelMediumMuted
            )
        }
    }
}
