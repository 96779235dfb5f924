/*
 * Writes verbose log lines about app startup: the startup type, when it started, its total
 * duration, and the start and end of each phase. Each method builds its message by concatenation
 * and passes it to Utility.verbose with a tag. Timestamps go through formatTime, while durations
 * are printed as raw differences.
 */
package com.dynatrace.agent.lifecycle.util

import com.dynatrace.agent.lifecycle.model.AppStartupPhase
import com.dynatrace.agent.lifecycle.model.AppStartupType
import com.dynatrace.android.agent.util.Utility
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.E

internal class AppStartupLogger {
    fun logDuration(type: AppStartupType, startTime: Long, endTime: Long) {
        // The duration is endTime minus startTime, in whatever unit the caller uses; for example,
        // a start of 1000 and an end of 1250 gives 250. An end before the start prints as a
        // negative number.
        val message = E.a(48824) + type.name + E.a(48825) + (endTime - startTime) + E.a(48826)
        Utility.verbose(E.a(48827), message)
    }

    fun logStartedAt(type: AppStartupType, startTime: Long) {
        val message = E.a(48829) + type.name + E.a(48830) + formatTime(startTime)
        Utility.verbose(E.a(48831), message)
    }

    fun logType(type: AppStartupType) {
        val message = E.a(48833) + type.name + E.a(48834)
        Utility.verbose(E.a(48835), message)
    }

    fun logPhase(type: AppStartupType, phase: AppStartupPhase, startTime: Long, endTime: Long) {
        val message = E.a(48838) + type.name + E.a(48839) + phase.name + E.a(48840) +
            formatTime(startTime) + E.a(48841) + formatTime(endTime) + "]"
        Utility.verbose(E.a(48842), message)
    }

    /**
     * Date reads the value as epoch milliseconds. A new formatter is built on each call with the
     * default locale, so no SimpleDateFormat instance is shared between threads.
     */
    private fun formatTime(time: Long): String = SimpleDateFormat(E.a(48821), Locale.getDefault())
        .format(Date().apply { this.time = time })
}
