package sk.tb.ib.tatraandroid.settings.skin

import sk.tb.ib.tatraandroid.session.analyticsValue
import sk.tb.mobapp.settings.types.ApplicationSkin
import strings.E

fun ApplicationSkin.toAnalyticsPair() = (E.a(24976) to analyticsValue())

/**
 * Maps the flag to one of two fixed strings, paired under a single key.
 */
fun Boolean.flagToPair() = (if (this) E.a(24977) else E.a(24978))
    .let { (E.a(24979) to it) }
