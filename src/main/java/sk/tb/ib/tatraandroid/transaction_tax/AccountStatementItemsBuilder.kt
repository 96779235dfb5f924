/*
 * Fills a LazyColumn with one row per entry of the result's accountStatementList. It acts as the
 * LazyListScope content lambda and hands each row to ItemComposer.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.lazy.LazyListScope
import sk.tb.mobapp.account.types.TxnTaxMovementsResult

internal class AccountStatementItemsBuilder(
    private val result: TxnTaxMovementsResult,
    private val activity: TransactionTaxActivity,
) : (LazyListScope) -> Unit {

    private fun buildItems(lazyListScope: LazyListScope) {
        val list = result.accountStatementList
        val itemComposer = ItemComposer(list, activity)
        // With a null key, Compose keys rows by position. contentType yields null for every index
        // through NullItemKey.
        lazyListScope.items(
            count = list.size,
            key = null,
            contentType = ItemGetterWithFunction(NullItemKey, list),
            itemContent = { index -> itemComposer.composeItem(this, index) }
        )
    }

    override fun invoke(lazyListScope: LazyListScope) = buildItems(lazyListScope)
}
