package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.datastore.TimeSpan

/**
 * Two pickers are equal only when both dates and timeSpan match.
 */
data class DatePicker(
    val dates: List<Date>,
    val timeSpan: TimeSpan,
)
