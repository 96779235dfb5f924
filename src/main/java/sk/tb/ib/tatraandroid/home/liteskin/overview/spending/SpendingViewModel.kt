package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.Style
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar

/**
 * FULL only when periods are online, otherwise LITE.
 */
fun SpendingReportCalendar.styleFor(): Style {
    val technicalStyle = if (isPeriodsOnline) Style.FULL else Style.LITE

    return technicalStyle
}
