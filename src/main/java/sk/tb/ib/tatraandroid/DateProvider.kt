package sk.tb.ib.tatraandroid

import java.util.Date

/**
 * The app's clock: the date that the screens take as now.
 */
object DateProvider {
    fun currentDate(): Date = Date()
}

fun TatraApp.dateProvider(): DateProvider = DateProvider
