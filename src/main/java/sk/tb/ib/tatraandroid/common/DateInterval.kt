package sk.tb.ib.tatraandroid.common

import java.util.Calendar
import java.util.Date
import sk.tb.mobapp.types.DateInterval

fun createDateInterval(dateFrom: Date, dateTo: Date): DateInterval = DateInterval().apply {
    this.dateFrom = dateFrom
    this.dateTo = dateTo
}

/**
 * The date moved by the amount in the Calendar field.
 */
fun addToDate(date: Date, field: Int, amount: Int): Date = Calendar.getInstance().run {
    time = date
    add(field, amount)
    time
}

fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

fun Date.addCalendarAmount(field: Int, amount: Int): Date = addToDate(this, field, amount)
