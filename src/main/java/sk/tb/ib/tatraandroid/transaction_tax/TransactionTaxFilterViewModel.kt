/*
 * Holds the date range for exporting one account's transaction-tax movements and runs that export.
 * By default the range starts 30 days before the stored banking date, or before today if there is
 * none, and ends today. When the incoming filter already has a range, that range is used instead.
 * The two LiveData fields can be changed from outside, and exportTaxMovements reads them when the
 * export runs, reporting progress and outcome through exportStatus.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.addCalendarAmount
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.account.types.TxnTaxMovementFilter
import sk.tb.mobapp.types.common.movements.TBAccountId

class TransactionTaxFilterViewModel(
    filter: TxnTaxMovementFilter,
    store: HelloDataStore,
    private val accountService: AccountService,
    private val accountId: TBAccountId,
) : ViewModel() {
    /**
     * Midnight of the day the view model was created. It does not advance if the screen stays open
     * past midnight.
     */
    val today: Date

    private val defaultDateFrom: Date

    val dateFromLiveData: MutableLiveData<Date>
    val dateToLiveData: MutableLiveData<Date>

    init {
        val calendarNow = Calendar.getInstance()
        calendarNow.set(Calendar.HOUR_OF_DAY, 0)
        calendarNow.set(Calendar.MINUTE, 0)
        calendarNow.set(Calendar.SECOND, 0)
        calendarNow.set(Calendar.MILLISECOND, 0)
        today = calendarNow.time

        // Falls back to today at midnight when the store has no banking date.
        val currentBankingDate = store.getCurrentBankingDate() ?: today
        // For example, a banking date of 31 March gives 1 March.
        defaultDateFrom = currentBankingDate.addCalendarAmount(Calendar.DAY_OF_YEAR, -30)

        dateFromLiveData = MutableLiveData(defaultDateFrom)
        dateToLiveData = MutableLiveData(today)

        // When isDateRangeSet is true, both defaults are replaced by the filter's dates.
        if (filter.isDateRangeSet()) {
            dateFromLiveData.value = filter.dateFrom
            dateToLiveData.value = filter.dateTo
        }
    }

    val exportStatus: MutableLiveData<NetworkData<Unit>> = MutableLiveData(
        NetworkData.Null,
    )

    @Suppress("unused")
    val loading = MutableStateFlow(false)

    /** Exports the tax movements for the current date range in the given format. */
    fun exportTaxMovements(selected: ExportFormat) {
        launchInto(exportStatus) {
            accountService.exportTxnTaxMovements(
                accountId,
                selected,
                TxnTaxMovementFilter().apply {
                    // Builds a new filter that carries only the two dates, taken from the LiveData
                    // values at the moment this block runs.
                    dateFrom = dateFromLiveData.value
                    dateTo = dateToLiveData.value
                },
            )
        }
    }

    /** Returns today's date at midnight, moved two years back. */
    val earliestDate: Date
        get() {
            // Computed again on every read, so unlike today it follows the current day.
            val calendarCheck = Calendar.getInstance()
            calendarCheck.set(Calendar.HOUR_OF_DAY, 0)
            calendarCheck.set(Calendar.MINUTE, 0)
            calendarCheck.set(Calendar.SECOND, 0)
            calendarCheck.set(Calendar.MILLISECOND, 0)
            calendarCheck.add(Calendar.YEAR, -2)
            val earliestDateAllowed = calendarCheck.time

            return earliestDateAllowed
        }
}
