/*
 * Keeps a selected flag for each movement in a fixed list of spending movements. It combines the
 * search text, the sort tab and that selection into a sorted, filtered list and a button state. It
 * can also send the selected, visible movements to a target category. setSelected changes the map
 * in place, so each public method that changes the selection reassigns selectionState afterwards
 * to make observers recompute.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.common.runRequest
import sk.tb.ib.tatraandroid.home.liteskin.overview.movements.matchesSearch
import sk.tb.ib.tatraandroid.livedata.combineLiveData
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementsRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail
import strings.E

class MoveTransactionsViewModel(
    private val movementDetails: List<SpendingReportMovementDetail>,
    private val service: SpendingReport2Service
) : ViewModel() {

    var categoryId: Long? = null

    /**
     * Every movementId starts unselected; duplicate ids collapse into one key, so rows sharing an
     * id share one flag.
     */
    private val selectionState = MutableLiveData(movementDetails.map { it.movementId to false }.toMap().toMutableMap())
    /**
     * True when every value is true, which includes an empty list.
     */
    private val allSelected = selectionState.map { map -> map.values.all { selected -> selected } }

    val searchQuery = MutableLiveData(E.a(2553))
    val orderByTab = MutableLiveData(OrderByTab.DATE)
    val moveStatus = MutableLiveData<Status<MoveTransactionsViewModel>>()

    val filteredTransactions = combineLiveData(searchQuery, selectionState, orderByTab, allSelected).map { (searchQuery, selectionState, orderByTab, _) ->
        val transactions = movementDetails
            .map { Transaction(it, selectionState[it.movementId]!!) }
            .filter { matchesSearch(it.detail, searchQuery!!) }
        sortTransactions(transactions, orderByTab!!)
    }

    val buttonState = filteredTransactions.map {
        val selectedTransactions = it.count(Transaction::selected)
        ButtonState(selectedTransactions, selectedTransactions > 0)
    }

    // Without an explicit value the current selection of the movement is inverted.
    private fun setSelected(movementId: String, selected: Boolean? = null) {
        val oldSelected = selectionState.value?.get(movementId)
        if (selected != null) {
            selectionState.value?.put(movementId, selected)
        } else {
            // oldSelected == false turns an unselected movement on, while a selected or unknown id
            // becomes false.
            selectionState.value?.put(movementId, oldSelected == false)
        }
    }

    fun moveTransactions(targetCategoryId: Long) {
        // Only selected movements that match the current search are sent, because this reads the
        // filtered list.
        val movementDetails = filteredTransactions.value
        if (movementDetails.isNullOrEmpty()) {
            return
        }
        runRequest(moveStatus) {
            val selectedMovementDetails = movementDetails.filter { it.selected }
            service.modifyMovements(SpendingModifyMovementsRequest().apply {
                movements = selectedMovementDetails.map { it.detail }
                // Inside apply this sets the request's categoryId, not the view model's property.
                categoryId = targetCategoryId
            })
        }
    }

    fun sortTransactions(transactions: List<Transaction>, orderByTab: OrderByTab) = when(orderByTab) {
        OrderByTab.DATE -> transactions.sortedByDescending { it.detail.postingDate }
        // Amounts are compared by absolute value, so -50 sorts before 30.
        OrderByTab.AMOUNT -> transactions.sortedByDescending { it.detail.amount.abs() }
    }

    fun toggleSelectAll() {
        selectionState.value?.keys?.forEach {
            // Nothing is emitted during the loop, so the same allSelected value applies to every
            // key: all selected becomes none, otherwise all become selected.
            setSelected(it, selected = allSelected.value == false)
        }
        // Reassigning the same map notifies observers, which the puts alone never did.
        selectionState.value = selectionState.value
    }

    fun clearSelection(transaction: Transaction) {
        // No value is passed, so this inverts the current selection; a null movementId throws.
        setSelected(transaction.detail.movementId!!)
        selectionState.value = selectionState.value
    }

    /**
     * Equality and hashing use both fields.
     */
    class ButtonState(val selectedCount: Int, val anySelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonState) return false
            if (selectedCount != other.selectedCount) return false
            if (anySelected != other.anySelected) return false
            return true
        }

        override fun hashCode(): Int {
            var result = selectedCount
            result = 31 * result + anySelected.hashCode()
            return result
        }

        override fun toString(): String {
            return E.a(38195) + selectedCount + E.a(38196) + anySelected + E.a(38197)
        }
    }

    class Transaction(val detail: SpendingReportMovementDetail, val selected: Boolean)
}
