/*
 * Date helpers that go through a fresh java.util.Calendar in the default time zone for each call,
 * so no calendar state is shared between calls. They read fields, build dates and shift dates, or
 * pass a date to FormattingUtils for display text. Months count from 0 here, and getMonthNames
 * lists its names in that same order.
 */
package sk.tb.ib.tatraandroid.common

import android.content.Context
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.formatDay() = FormattingUtils.formatDay(this)

/**
 * Clears the time of day, giving the local midnight that starts the date's day.
 */
fun Date.startOfDay(): Date = calendar(this).run {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    time
}

/**
 * Both bounds are excluded, so a date equal to start or end gives false.
 */
fun Date.isBetween(start: Date, end: Date): Boolean = after(start) && before(end)

/**
 * The date's month as Calendar counts it (January is 0).
 */
@JvmName("monthOf")
fun getMonth(date: Date): Int = calendar(date).get(Calendar.MONTH)

/**
 * The date's full year (Date's own getYear() counts from 1900).
 */
@JvmName("yearOf")
fun getYear(date: Date): Int = calendar(date).get(Calendar.YEAR)

val Date.month: Int get() = calendar(this).get(Calendar.MONTH)

fun getMonthNames(context: Context) = listOf(R.string.month_january, R.string.month_february, R.string.month_march, R.string.month_april,
    R.string.month_may, R.string.month_june, R.string.month_july, R.string.month_august,
    R.string.month_september, R.string.month_october, R.string.month_november, R.string.month_december).map(context::getString).toTypedArray()

/**
 * Every field of the instance's current time is overwritten, so createDate(y) gives January 1 of y
 * at 00:00:00.000.
 */
fun createDate(year: Int, month: Int = 0, dayOfMonth: Int = 1, hourOfDay: Int = 0, minute: Int = 0, second: Int = 0, millisecond: Int = 0): Date = Calendar.getInstance().run {
    set(year, month, dayOfMonth, hourOfDay, minute, second)
    set(Calendar.MILLISECOND, millisecond)
    time
}

/**
 * With (2, DAYS) this is true only when the date lies more than 48 hours before now.
 */
fun Date.isOlderThan(time: Long, unit: TimeUnit): Boolean = System.currentTimeMillis() - unit.toMillis(time) > this.time

private fun calendar(date: Date, calendar: Calendar = Calendar.getInstance()): Calendar = calendar.apply { time = date }

val Date.year: Int get() = calendar(this).get(Calendar.YEAR)

fun Date.format(): String = FormattingUtils.formatDate(this)

fun Date.formatDateTime(): String = FormattingUtils.formatDateTime(this)

fun Date.formatTime(): String = FormattingUtils.formatTime(this)

/**
 * A null date never matches.
 */
fun Date?.dateContains(string: CharSequence): Boolean = this?.format()?.containsIgnoreDiacritics(string) ?: false

val Date.dayOfMonth: Int get() = calendar(this).get(Calendar.DAY_OF_MONTH)

/**
 * Calendar.add carries into larger fields, so adding 1 MONTH to a January 31 gives the last day of
 * February.
 */
fun Date.addToDate(amount: Int, field: Int) = calendar(this).run {
    add(field, amount)
    time
}

/**
 * The calendar is lenient, so setting DAY_OF_MONTH to 32 in a 31-day month rolls over to the first
 * of the next month.
 */
fun Date.setDateField(value: Int, field: Int) = calendar(this).run {
    set(field, value)

    time
}
