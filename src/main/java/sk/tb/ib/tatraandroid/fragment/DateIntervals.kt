package sk.tb.ib.tatraandroid.fragment

import java.util.Date
import java.util.concurrent.TimeUnit
import sk.tb.mobapp.types.DateInterval

/**
 * The interval of the days days up to this date (30 unless given), or null without a date.
 */
fun Date?.getXlastDaysIntervalOrNull(days: Int = 30): DateInterval? = this?.let { end ->
    DateInterval().apply {
        dateFrom = Date(end.time - TimeUnit.DAYS.toMillis(days.toLong()))
        dateTo = end
    }
}
