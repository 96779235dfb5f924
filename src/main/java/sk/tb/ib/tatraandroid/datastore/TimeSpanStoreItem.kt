/*
 * Holds the selected TimeSpan for the app data store. The loaded value is a Month built from the
 * first period in the report service's calendar, using that calendar's ownPeriodDay and maxDay.
 * updateMonth writes a Month only while the stored wrapper reports isNull.
 */
package sk.tb.ib.tatraandroid.datastore

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isNull
import sk.tb.ib.tatraandroid.common.wrapValue
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod

class TimeSpanStoreItem(private val reportService: SpendingReport2Service,
                        store: AppDataStore): StoreItem<TimeSpan>(store) {

    fun updateMonth(period: SpendingPeriod, ownPeriodDay: Short, maxDay: Int?) {
        // If _value holds no wrapper at all, or its isNull check fails, nothing is set.
        _value.value?.takeIf { it.isNull } ?.let {
            setValue(wrapValue(TimeSpan.Month(
                dateFrom = period.dateFrom,
                dateTo = period.dateTo,
                periodId = period.periodId,
                month = period.month.toInt(),
                year = period.year.toInt(),
                maxDay = maxDay,
                ownPeriodDay = ownPeriodDay)
            ))
        }
    }

    override fun loadValue(): TimeSpan {
        val calendar = reportService.calendar

        // first() throws when the calendar lists no periods.
        val lastPeriod = calendar.periods.first()

        return TimeSpan.Month(
            dateFrom = lastPeriod.dateFrom,
            dateTo = lastPeriod.dateTo,
            periodId = lastPeriod.periodId,
            month = lastPeriod.month.toInt(),
            year = lastPeriod.year.toInt(),
            ownPeriodDay = calendar.ownPeriodDay.toShort(),
            maxDay = calendar.maxDay)
    }
}
