package sk.tb.ib.tatraandroid.session

import sk.tb.mobapp.settings.types.ApplicationSkin

/**
 * The skin as analytics records it: its name in lower case.
 */
fun ApplicationSkin.toAnalyticsValue(): String = name.lowercase()
