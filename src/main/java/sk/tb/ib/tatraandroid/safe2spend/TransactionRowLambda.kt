/*
 * Renders the fragment's transaction list header for the data given at construction, from within a
 * lazy list item scope.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionRowLambda(private val fragment: Safe2SpendFragment, private val data: Safe2SpendData) {
    @Composable
    fun composeTransactionRow(lazyItemScope: LazyItemScope) {
        fragment.TransactionListHeader(data)
    }
}
