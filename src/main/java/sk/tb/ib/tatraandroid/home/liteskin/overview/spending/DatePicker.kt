package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.mobapp.spendingreport2.types.SpendingPeriod

/**
 * Two pickers are equal only when both periods and selection match.
 */
data class DatePicker(
    val periods: List<SpendingPeriod>,
    val selection: TimeSpan,
)
