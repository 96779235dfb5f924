/*
 * Draws one row of the movements list by taking the movement at the given index and rendering it
 * with the activity's TaxMovementItem.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sk.tb.mobapp.account.types.TxnTaxMovements

internal class ItemComposer(
    private val list: List<TxnTaxMovements>,
    private val activity: TransactionTaxActivity,
) {
    @Composable
    fun composeItem(itemScope: LazyItemScope, itemIndex: Int) {
        val item = list[itemIndex]
        activity.TaxMovementItem(item)
    }
}
