/*
 * Holds a fragment and Safe2Spend data from construction and, when composed inside a lazy list
 * item, renders the fragment's transaction list header for that data.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TransactionItemLambda {
    private val fragment: Safe2SpendFragment
    private val data: Safe2SpendData

    constructor(fragment: Safe2SpendFragment, data: Safe2SpendData) {
        this.fragment = fragment
        this.data = data
    }

    @Composable
    fun composeTransactionItem(lazyItemScope: LazyItemScope, i: Int) {
        fragment.TransactionListHeader(data)
    }
}
