/*
 * Stacks one detail item per daily tax movement in a column aligned to the top and start; an empty
 * daily list gives an empty column.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import sk.tb.mobapp.account.types.TxnTaxMovements

@Composable
private fun TransactionTaxActivity.taxMovementDailyList(movements: TxnTaxMovements) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items appear in the order of the list.
        movements.dailyTxnTaxMovements.forEach { taxMovement ->
            TaxMovementDetailItem(taxMovement)
        }
    }
}
