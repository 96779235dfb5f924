/*
 * Backs a spending date picker that offers either a monthly period starting on a chosen day or a
 * free from–to range. Initialization derives the month, the range and its bounds from the time
 * span, the banking date and the spending periods, then calls updateCalendar. updateCalendar
 * recomputes the month and publishes it through monthLiveData and dayLiveData. setFromDate and
 * setToDate edit the free range. sendMonth or sendPeriod writes the chosen span to the shared
 * store and reports the outcome through periodState.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import java.util.Date
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.addToDate
import sk.tb.ib.tatraandroid.common.launchForState
import sk.tb.ib.tatraandroid.common.setDateField
import sk.tb.ib.tatraandroid.common.startOfDay
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod

class SpendingDatePickerViewModel(
    val timeSpan: TimeSpan,
    val spendingPeriods: List<SpendingPeriod>,
    private val appDataStore: AppDataStore,
    private val helloDataStore: HelloDataStore,
    private val spendingReportService: SpendingReport2Service
) : ViewModel() {

    val periodState = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    val startDate = MutableLiveData<Date>()

    val monthLiveData = MutableLiveData<TimeSpan.Month>()

    /**
     * The range end moves out to the banking date, or to device time if none is known, whenever
     * that is later than the span's end.
     */
    val periodRange = MutableLiveData(timeSpan.dateFrom to maxOf(timeSpan.dateTo, helloDataStore.currentBankingDate ?: Date()))
    val dayLiveData = MutableLiveData<Int>()

    private val now = Date(System.currentTimeMillis())

    var month: TimeSpan.Month
        private set
    var period: TimeSpan.Period
        private set
    val maxDate: Date
    val minDate: Date

    init {
        // When the span is not a month, the first spending period seeds the month, so
        // spendingPeriods must then be non-empty.
        month = if (timeSpan is TimeSpan.Month) timeSpan.copy()
            else TimeSpan.fromPeriod(spendingPeriods.first())
        period = TimeSpan.toPeriod(timeSpan)
        if (timeSpan is TimeSpan.Month)
            period = period.copy(dateTo = maxOf(period.dateTo, helloDataStore.currentBankingDate ?: Date()))

        maxDate = helloDataStore.currentBankingDate ?: now
        // Without spending periods, the lower bound falls back to the first day of the month two
        // years and one month back, at start of day.
        minDate = spendingPeriods.map { it.dateFrom }.minByOrNull { it.time } ?:
            now
                .setDateField(1, Calendar.DATE)
                .addToDate(-2, Calendar.YEAR)
                .addToDate(-1, Calendar.MONTH)
                .startOfDay()

        updateCalendar()
    }

    fun updateCalendar(periodId: Long = this.month.periodId,
                       ownPeriodDay: Int = this.month.ownPeriodDay.toInt(),
                       month: Int = this.month.month,
                       year: Int = this.month.year,
                       maxDay: Int = this.month.maxDay ?: 31){
        val today = Calendar.getInstance()
        val currentDay = today[Calendar.DAY_OF_MONTH]
        val currentMonth = today[Calendar.MONTH]
        val currentYear = today[Calendar.YEAR]

        val calendarFrom = Calendar.getInstance()
        // The day is reset to 1 before the year and month change, so a late day of today's month
        // cannot roll over into the following month.
        calendarFrom[Calendar.DAY_OF_MONTH] = 1
        calendarFrom[Calendar.YEAR] = year
        calendarFrom[Calendar.MONTH] = month - 1
        var max = calendarFrom.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The start day is the own period day capped at the month's length, so day 31 in a 30-day
        // month starts on day 30.
        max = if (max >= ownPeriodDay) ownPeriodDay else max
        calendarFrom[Calendar.DAY_OF_MONTH] = max
        startDate.setValue(calendarFrom.time)

        val calendarTo = Calendar.getInstance()
        calendarTo[Calendar.DAY_OF_MONTH] = 1
        calendarTo[Calendar.YEAR] = year
        // The month parameter is 1-based, so used as a Calendar month it already points at the
        // following month, where the period ends.
        calendarTo[Calendar.MONTH] = month
        var maxTo = calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH)
        maxTo = if (maxTo > ownPeriodDay) ownPeriodDay else maxTo
        calendarTo[Calendar.DAY_OF_MONTH] = maxTo
        // The period of the current month has not started yet, so move back by one month
        if (month - 1 == currentMonth && year == currentYear && max > currentDay){
            calendarFrom.add(Calendar.MONTH, -1)
            calendarTo.add(Calendar.MONTH, -1)
            calendarTo.set(Calendar.DAY_OF_MONTH, max)
        }
        // The period ends the day before the next start; day 31 with a 31-day following month ends
        // on day 30.
        calendarTo.add(Calendar.DAY_OF_MONTH, -1)

        this.month = TimeSpan.Month(
            calendarFrom.time.startOfDay(),
            Date(minOf(calendarTo.time.time, maxDate.time)).startOfDay(),
            periodId, month, year, ownPeriodDay.toShort(), maxDay)
        monthLiveData.setValue(this.month)
        dayLiveData.setValue(ownPeriodDay)
    }

    fun sendMonth(month: TimeSpan.Month){
        launchForState(periodState) {
            // The own period day is saved only when leaving a free range or when it differs from
            // the original month's day.
            if (timeSpan is TimeSpan.Period ||
                timeSpan is TimeSpan.Month && timeSpan.ownPeriodDay != month.ownPeriodDay)
                spendingReportService.setOwnDay(month.ownDayRequest)
            appDataStore.timeSpanStore.postValue(month.wrapValue())
        }
    }

    fun sendPeriod(period: TimeSpan.Period){
        appDataStore.timeSpanStore.postValue(period.wrapValue())
        // A free range needs no service call, so success is set at once.
        periodState.setValue(Unit.wrapValue())
    }

    val customPeriodEnd: String? get() = appDataStore.spendingCalendar().getValue()?.valueOrNull()?.currentPeriodCustomEnd

    fun setFromDate(date: Date) {
        period = period.copy(dateFrom = date)
        periodRange.setValue(period.dateFrom to period.dateTo)
    }

    fun setToDate(date: Date){
        period = period.copy(dateTo = date)
        periodRange.setValue(period.dateFrom to period.dateTo)
    }
}
