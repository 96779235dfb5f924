package sk.tb.ib.tatraandroid.utils

import java.util.Calendar
import java.util.Date

object CalendarHelper {

    @JvmStatic
    fun toCalendar(date: Date?): Calendar? = date?.let { Calendar.getInstance().apply { time = it } }

    @JvmStatic
    fun toDate(calendar: Calendar?): Date? = calendar?.time

    /**
     * The day of the date as the server takes dates: its midnight.
     */
    @JvmStatic
    fun toApiDate(date: Date?): Date? = toCalendar(date)?.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }?.time
}
