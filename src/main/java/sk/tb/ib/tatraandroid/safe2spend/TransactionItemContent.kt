/*
 * Renders one entry of a lazy list by index through the fragment's TransactionItem.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction
import sk.tb.mobapp.types.common.movements.TBAccountId

class TransactionItemContent(
	private val transactions: List<Safe2SpendTransaction>,
	private val fragment: Safe2SpendFragment,
	private val accountId: TBAccountId,
	private val tabTransactions: List<Safe2SpendTransaction>
) {
	@Composable
	fun itemContent(scope: LazyItemScope, index: Int) {
		// Throws IndexOutOfBoundsException when index is not a valid position in transactions.
		val item = transactions[index]
		// The flag is true for every index below tabTransactions.lastIndex. With three tab
		// transactions, indices 0 and 1 give true and 2 gives false. An empty tab list gives a
		// lastIndex of -1, so the flag is always false.
		fragment.TransactionItem(item, accountId, index < tabTransactions.lastIndex)
	}
}
