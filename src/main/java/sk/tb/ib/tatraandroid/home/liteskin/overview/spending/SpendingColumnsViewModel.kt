/*
 * Builds the income or expense columns of the spending overview from the spending calendar, report
 * periods and the selected time span kept in AppDataStore. The first page of periods comes from
 * the report service for the FULL style or is built from calendar periods with zero sums
 * otherwise, and a second page, written into periodsTrigger by loadMoreColumns, is appended.
 * columns combines these periods with the selected type, datePeriod and the calendar, marks the
 * column of the selected period, and asks for more columns when none of them matches. loadingMore
 * is the shared flag that stops a second request while one is running.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.loading
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.Style
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.clear
import sk.tb.ib.tatraandroid.livedata.combineLatest
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.distinct
import sk.tb.ib.tatraandroid.livedata.mapValue
import sk.tb.mobapp.spendingreport2.types.SpendingReportPeriod
import sk.tb.mobapp.spendingreport2.types.SpendingReportPeriodsRequest
import strings.E

abstract class SpendingColumnsViewModel(
    private val dataStore: AppDataStore,
    type: SpendingType,
    api: Api
) : ViewModel() {
    /**
     * True while a second page is requested or when the calendar is not FULL style; false once
     * periods emitted without a pending second page.
     */
    val loadingMore = MutableLiveData<Boolean>()
    private val reportService = api.getSpendingReport2Service()
    private val timeSpanStore = dataStore.timeSpanStore
    val selectedType = MutableLiveData(type)

    /**
     * Store the current and the last period from datastore.
     *
     * This can be possibly replaced with custom combiner function
     * writting to the same MutableLiveData, but its hard to get right
     */
    private val merged =
        MediatorLiveData<Array<NetworkData<TimeSpan>>>().apply {
            // Newest value goes first and only two are kept, so index 0 is the current span and
            // index 1 the previous one.
            addSource(timeSpanStore) { new ->
                value = (arrayOf(new) + (value ?: emptyArray())).take(2).toTypedArray()
            }
        }
    /**
     * Emits the selected TimeSpan, or null while none is loaded or while data is being reset after
     * a change of ownPeriodDay.
     */
    val datePeriod =
        merged.map {
            val current = it[0]
            val last = if (it.size > 1) it[1] else null
            val currentPeriod = it[0]
            val lastPeriod = last
            // Only Month spans carry ownPeriodDay, so other span types give null here.
            val currentDay = (current?.valueOrNull() as? TimeSpan.Month)?.ownPeriodDay
            val lastDay = (last?.valueOrNull() as? TimeSpan.Month)?.ownPeriodDay
            if (currentPeriod is NetworkData.Value) {
                if (lastPeriod is NetworkData.Value && lastDay != currentDay) {
                    // the period day changed: drop loaded data and emit null until it is reloaded
                    clearPeriods()
                    dataStore.apply {
                        spendingCalendar().reload()
                        resetSpending()
                        // Posting the same span again later makes merged hold two equal entries,
                        // e.g. [day 15, day 15], so the next pass passes the check and emits the
                        // span.
                        timeSpanStore.postValue(currentPeriod)
                    }
                    return@map null
                }
                return@map currentPeriod.value
            }
            return@map null
        }.distinct()

    private val periodsFirstHalf =
        dataStore
            .spendingCalendar()
            .mapValue { calendar ->
                if (calendar.styleFor() == Style.FULL) {
                    reportService
                        .getPeriodsFirstPage(SpendingReportPeriodsRequest().prepareRequest())
                        .periods
                } else {
                    // Setting this to true keeps loadMoreColumns from requesting a second page for
                    // calendars that are not FULL style.
                    loadingMore.postValue(true)
                    calendar.periods.map {
                        SpendingReportPeriod().apply {
                            dateFrom = it.dateFrom
                            dateTo = it.dateTo
                            month = it.month
                            periodID = it.periodId
                            year = it.year
                            creditsSum = BigDecimal.ZERO
                            debetsSum = BigDecimal.ZERO
                        }
                    }
                }
            }
    /**
     * Holds the second page of periods; NetworkData.Null means none has been requested.
     */
    val periodsTrigger = MutableLiveData<NetworkData<List<SpendingReportPeriod>>>(NetworkData.Null)
    private val periods =
        periodsFirstHalf.combineWith(periodsTrigger).map { (first, last) ->
            when {
                // Both pages loaded: the second page is appended after the first.
                first is NetworkData.Value && last is NetworkData.Value -> {
                    NetworkData.Value(first.value + last.value)
                }

                // Only the first page counts here, and clearing loadingMore allows a later
                // loadMoreColumns call.
                first is NetworkData.Value && last !is NetworkData.Loading -> {
                    loadingMore.value = false
                    NetworkData.Value(first.value)
                }

                first is NetworkData.Failure -> {
                    NetworkData.Failure(first.throwable)
                }

                // A failure of the second page alone never reaches this branch when the first page
                // has loaded, because the second branch matches first.
                first.isLoading || last.isLoading -> {
                    NetworkData.Loading
                }

                else -> {
                    NetworkData.Null
                }
            }
        }

    val columns: LiveData<NetworkData<SpendingColumns>> =
        periods
            .combineLatest(selectedType, datePeriod, dataStore.spendingCalendar())
            .map { (periods, type, timespan, calendar) ->
                val calendar = calendar!!.valueOrNull() ?: return@map NetworkData.Null
                // Only month spans are shown as columns; other spans give an empty column list.
                if (timespan !is TimeSpan.Month) {
                    return@map NetworkData.Value(
                        SpendingColumns(
                            emptyList(),
                            calendar.styleFor()
                        )
                    )
                }

                when (periods) {
                    is NetworkData.Loading -> {
                        NetworkData.Loading
                    }

                    is NetworkData.Failure -> {
                        NetworkData.Failure(periods.throwable)
                    }

                    is NetworkData.Value -> {
                        val result = mutableListOf<IncomeExpensesColumn>()
                        val quickPeriods = periods.value
                        quickPeriods.mapTo(result) {
                            val periodId = it.periodID
                            val income =
                                if (periodId != null) {
                                    // A column is marked as selected when its id equals the
                                    // selected month's periodId; a period without an id is never
                                    // selected.
                                    timespan.periodId == periodId
                                } else {
                                    false
                                }
                            val index =
                                calendar.periods.indexOfFirst { calendarPeriod -> periodId?.let { calendarPeriod.periodId == periodId } ?: false }
                            val calendarPeriod = calendar.periods.getOrNull(index)
                            val month =
                                TimeSpan.Month(
                                    calendarPeriod?.dateFrom ?: it.dateFrom,
                                    calendarPeriod?.dateTo ?: it.dateTo,
                                    it.periodID,
                                    (calendarPeriod?.month ?: it.month).toInt(),
                                    (calendarPeriod?.year ?: it.year).toInt(),
                                    timespan.ownPeriodDay
                                )
                            when (type) {
                                // Income columns show creditsSum and expense columns show
                                // debetsSum for the same period.
                                SpendingType.INCOME -> IncomeExpensesColumn(income, it.creditsSum, month)
                                SpendingType.EXPENSES -> IncomeExpensesColumn(income, it.debetsSum, month)
                                null -> throw IllegalStateException(E.a(16512))
                            }
                        }

                        // An empty list does not request more, since there is nothing to compare
                        // against.
                        if (result.isNotEmpty() && !result.any { it.income }) {
                            // no column belongs to the selected period
                            if (loadingMore.value == false) {
                                loadMoreColumns()
                                return@map loading()
                            } else {
                                (result.firstOrNull())?.apply { setTimeSpan(this.month) }
                            }
                        }
                        NetworkData.Value(SpendingColumns(result, calendar.styleFor()))
                    }

                    else -> {
                        NetworkData.Loading
                    }
                }
            }.distinctUntilChanged()

    /**
     * Dropping the second page makes periods fall back to the first page alone.
     */
    open fun clearPeriods() {
        periodsTrigger.clear()
    }

    /**
     * Returns the request unchanged here; subclasses can override it to fill in the request for
     * both page calls.
     */
    internal open fun SpendingReportPeriodsRequest.prepareRequest() = this

    fun loadMoreColumns() {
        // A request already in progress is not repeated.
        if (loadingMore.value != true) {
            loadingMore.value = true
            // Only FULL style fetches a second page, so for other styles loadingMore stays true
            // after this call.
            if (dataStore.spendingCalendar().value
                    ?.valueOrNull()
                    ?.styleFor() == Style.FULL
            ) {
                // The result goes into periodsTrigger, which periods combines with the first page.
                launchInto(periodsTrigger) {
                    reportService
                        .getPeriodsSecondPage(SpendingReportPeriodsRequest().prepareRequest())
                        .periods
                }
            }
        }
    }

    fun setTimeSpan(timeSpan: TimeSpan) {
        // postValue delivers the span to timeSpanStore later on the main thread, so datePeriod and
        // columns update afterwards.
        timeSpanStore.postValue(NetworkData.Value(timeSpan))
    }

    /**
     * Subclasses can extend this, but here it only drops the second page.
     */
    open fun reset() {
        clearPeriods()
    }
}
