/*
 * Refreshes the stored root info when the last root check is more than a week old.
 */
package sk.tb.ib.tatraandroid.home

import java.util.Date
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.utils.RootUtils

fun refreshRootInfo(singletons: Singletons) {
    val lastCheck = singletons.appSettings().rootCheckDate
    val now = Date().time
    // 7 days in milliseconds
    val older = (now - lastCheck.time) > 604800000L
    if (older) {
        singletons.appSettings().rootInfo = RootUtils.fetchRootInfo()
    }
}
