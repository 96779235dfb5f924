/*
 * Loads one account's transaction tax movements through AccountService with the current filter and
 * keeps them in movementsData. filteredMovements combines that data with searchText and narrows
 * days and movements while the search is not blank. summary then gives a recomputed total during a
 * search, or the server's wrapper otherwise. setFilter swaps the filter and reloads, and exports
 * send the same filter, so they follow the filter last set.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableStateFlow

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.normalizeForSearch
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.refreshNetworkData
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.DailyTxnTaxMovement
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.account.types.TxnTaxFilterWrapper
import sk.tb.mobapp.account.types.TxnTaxMovementFilter
import sk.tb.mobapp.account.types.TxnTaxMovements
import sk.tb.mobapp.account.types.TxnTaxMovementsResult
import sk.tb.mobapp.types.Amount

import strings.E

class TransactionTaxViewModel(
    private val accountBalance: AccountBalanceBase,
    private val accountService: AccountService
) : ViewModel() {
    /**
     * Replaced only through setFilter; loads, reloads and exports all read it at call time.
     */
    var filter: TxnTaxMovementFilter = TxnTaxMovementFilter()
        private set

    /**
     * Becomes true only when a filter with both dateFrom and dateTo is set.
     */
    val filterActive = MutableStateFlow(false)

    val searchText = MutableLiveData(E.a(17045))

    private val movementsData: MutableLiveData<NetworkData<TxnTaxMovementsResult>> = MutableLiveData(NetworkData.Null)
    var movements: List<TxnTaxMovements> = emptyList()

    /**
     * The caller passes s already normalized, so the expenditure is normalized too; a hit on
     * either amount or the expenditure is enough.
     */
    private fun matchesSearch(movement: DailyTxnTaxMovement, s: String): Boolean =
        FormattingUtils.amountMatchesSearch(movement.originalAmount.value, movement.originalAmount.currency, s) ||
        FormattingUtils.amountMatchesSearch(movement.taxAmount.value, movement.taxAmount.currency, s) ||
        FormattingUtils.normalizeForSearch(movement.expenditure).contains(s)

    // Days whose tax sum matches are kept whole; other days keep only matching movements
    // with a recomputed sum, and days left without movements are dropped.
    private fun filterMovements(list: List<TxnTaxMovements>, s: String): List<TxnTaxMovements> {
        val result = list.map { entry ->
            if (FormattingUtils.amountMatchesSearch(entry.taxSum.value, entry.taxSum.currency, s)) {
                entry
            } else {
                TxnTaxMovements().apply {
                    transactionDate = entry.transactionDate
                    dailyTxnTaxMovements = entry.dailyTxnTaxMovements.filter { matchesSearch(it, s) }
                    // The day's sum is rebuilt from the kept movements only, keeping the original
                    // currency and precision; for example, kept taxes of 1.20 and 0.80 give 2.00.
                    taxSum = Amount(
                        dailyTxnTaxMovements.fold(BigDecimal.ZERO) { acc, m -> acc.add(m.taxAmount.value) },
                        entry.taxSum.currency, entry.taxSum.precision
                    )
                }
            }
        }
        // This also drops days whose sum matched but whose movement list was already empty.
        return result.filter { it.dailyTxnTaxMovements.isNotEmpty() }
    }

    /**
     * Only a non-blank search over loaded data yields a new Value; other states of movementsData
     * pass through as they are.
     */
    val filteredMovements = combine(searchText, movementsData).map { (searchText, movementsData) ->
        if (searchText.isNotBlank()) {
            movementsData.valueOrNull()?.let { movements ->
                val normalized = searchText.normalizeForSearch()
                val filtered = TxnTaxMovementsResult().apply {
                    taxFilteredWrapper = movements.taxFilteredWrapper
                    availableExportFormats = movements.availableExportFormats
                    accountStatementList = filterMovements(movements.accountStatementList, normalized)
                }
                NetworkData.Value(filtered)
            } ?: movementsData
        } else movementsData
    }

    /**
     * Without loaded data this yields null; during a search the total is the sum of the filtered
     * days' taxSum values.
     */
    val summary = combine(searchText, filteredMovements).map { (searchText, movementsData) ->
        when {
            searchText.isNotBlank() -> movementsData.valueOrNull()?.let {
                TxnTaxFilterWrapper().apply {
                    // The currency is taken from the unfiltered movements
                    sum = Amount(it.accountStatementList.sumOf { it.taxSum.value }, this@TransactionTaxViewModel.movementsData.value?.valueOrNull()?.accountStatementList?.firstOrNull { it.taxSum.currency != null }?.taxSum?.currency ?: E.a(16780))
                }
            }

            else -> movementsData.valueOrNull()?.taxFilteredWrapper
        }
    }

    /** The export formats that the loaded movements offer. */
    var exportStatus: List<ExportFormat> = emptyList()

    val exportResult = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    /**
     * The outcome of the export call is published through exportResult.
     */
    fun exportMovements(format: ExportFormat) {
        launchInto(exportResult) {
            accountService.exportTxnTaxMovements(accountBalance.accountId, format, filter)
        }
    }

    /**
     * Writes the response for the current filter into movementsData, which feeds filteredMovements
     * and summary.
     */
    fun loadMovements() {
        launchInto(movementsData) {
            accountService.getListOfTnxTaxMovements(accountBalance.accountId, filter)
        }
    }

    /**
     * Sends the same request as loadMovements but goes through refreshNetworkData.
     */
    fun reloadMovements() {
        refreshNetworkData(movementsData) {
            accountService.getListOfTnxTaxMovements(accountBalance.accountId, filter)
        }
    }

    /**
     * This block sits below movementsData and exportResult, so both are set up before the first
     * load writes to them.
     */
    init {
        loadMovements()
    }

    /**
     * The filter is assigned before loadMovements, so the request carries the new filter.
     */
    fun setFilter(c: TxnTaxMovementFilter) {
        filter = c
        this.filterActive.value = c.isDateRangeSet()
        loadMovements()
    }
}

/**
 * A range with only one end set counts as not set.
 */
internal fun TxnTaxMovementFilter.isDateRangeSet(): Boolean {
    return dateFrom != null && dateTo != null
}
