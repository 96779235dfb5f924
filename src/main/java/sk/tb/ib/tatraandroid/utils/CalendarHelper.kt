package sk.tb.ib.tatraandroid.utils

import java.util.Calendar
import java.util.Date

object CalendarHelper {

    @JvmStatic
    fun toCalendar(date: Date?): Calendar? = date?.let { Calendar.getInstance().apply { time = it } }

    @JvmStatic
    fun toDate(calendar: Calendar?): Date? = calendar?.time
}
