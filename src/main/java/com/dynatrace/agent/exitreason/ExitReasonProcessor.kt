/*
 * Reads the platform's record of earlier process exits and sends native crash and ANR exits as
 * timed RUM events. process() loads the stored metrics first. It goes on only when at least one of
 * the two kinds is enabled and the session is new. It dispatches records only when the stored
 * metrics are both fromCache and active; in every other case that gets past the early returns, it
 * just moves the stored crash timestamp to now. That stored timestamp is shared across runs so
 * already handled records are skipped later, windowMillis limits how old a record may be, and
 * ExitReasonConverter builds the JSON.
 */
package com.dynatrace.agent.exitreason

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.exitreason.convertor.ExitReasonConverter
import com.dynatrace.agent.metrics.SessionInformationMetrics
import com.dynatrace.agent.storage.preference.DataStoreExitReasonTimestampDataSource
import com.dynatrace.agent.storage.preference.MetricsDataModel
import com.dynatrace.agent.storage.preference.MetricsRepository
import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject
import strings.NativeReporter

internal class ExitReasonProcessor(
    private val exitReasonConverter: ExitReasonConverter,
    private val timestampDataSource: DataStoreExitReasonTimestampDataSource,
    private val timeProvider: TimeProvider,
    private val windowMillis: Long,
    private val context: Context,
    private val rumEventDispatcher: RumEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
    private val metricsRepository : MetricsRepository,
    private val nativeCrashEnabled: Boolean,
    private val anrEnabled: Boolean
) {
    // Data class to associate JSON with its timestamp
    private data class EventWithTimestamp(
        val json: JSONObject,
        val timestamp: Long,
    )

    /**
     * Only native crash and ANR records are converted; any other reason, or a conversion that
     * returns null, gives null, and mapNotNull then drops the record.
     */
    private fun toEventWithTimestamp(info: ApplicationExitInfo): EventWithTimestamp? {
        val json = when (info.reason) {
            ApplicationExitInfo.REASON_CRASH_NATIVE -> exitReasonConverter.convertTombstone(info)
            ApplicationExitInfo.REASON_ANR -> exitReasonConverter.convertTraceText(info)
            else -> null
        }
        return json?.let {
            EventWithTimestamp(
                json = it,
                timestamp = info.timestamp
            )
        }
    }

    private suspend fun processExitReasons(
        exitReasons: List<ApplicationExitInfo>,
        metricsDataModel: MetricsDataModel
    ) {
        // A missing stored timestamp becomes -1, so on a first run only the window limits the
        // records. Example: now=100000, windowMillis=60000, stored=50000 keeps a record at 70000
        // but drops one at 45000.
        val lastCrashTimestamp = timestampDataSource.getCrashTimestamp() ?: -1L
        val now = timeProvider.currentTimeMillis()
        val recentSignificantExitInfo = exitReasons.filter {
            // Both comparisons are strict, so a record whose timestamp equals the stored one
            // counts as already sent.
            it.timestamp > lastCrashTimestamp && it.timestamp > (now - windowMillis)
        }
        // The platform lists the newest exit first; handle the oldest first
        recentSignificantExitInfo
            .reversed()
            .filter { isReasonEnabled(it) }
            .mapNotNull(::toEventWithTimestamp)
            .forEach {
                // Each event keeps the exit's own timestamp rather than the current time and
                // reuses the session id and key from the stored metrics.
                rumEventDispatcher.dispatchTimedEvent(
                    it.json,
                    it.timestamp,
                    SessionInformationMetrics(metricsDataModel.sessionId,
                        metricsDataModel.sessionKey,
                        newSession = true,
                        active = true,
                        fromCache = true),
                    metricsDataModel
                )
                // Saved after each dispatch while going from oldest to newest, so the stored value
                // only grows, and if processing stops midway the newer records stay eligible for
                // the next run.
                timestampDataSource.saveCrashTimestamp(it.timestamp)
            }
    }

    /**
     * Applies the per-kind flags after the time filter; reasons other than the two supported ones
     * are always rejected.
     */
    private fun isReasonEnabled(info: ApplicationExitInfo): Boolean {
        return when (info.reason) {
            ApplicationExitInfo.REASON_CRASH_NATIVE -> nativeCrashEnabled
            ApplicationExitInfo.REASON_ANR -> anrEnabled
            else -> false
        }
    }

    suspend fun process() {
        val metrics = metricsRepository.getMetrics()
        if (metrics == null) {
            Utility.log(NativeReporter.a(31765), NativeReporter.a(31766))
            return
        }
        val newSession = sessionInformationProvider.getSessionInformationMetrics().newSession
        // Both conditions must hold: a kind must be enabled, and the session information must
        // report a new session.
        val exitReasonEnabled = (nativeCrashEnabled || anrEnabled) && newSession
        val activityManager =
            context.getSystemService(NativeReporter.a(31767)) as ActivityManager
        // A null package name, pid 0 and maxNum 0 ask the platform for all recorded exits of this
        // app's own package.
        val historicalExitReasons = activityManager.getHistoricalProcessExitReasons(null, 0, 0)

        // Returning here leaves the stored crash timestamp unchanged.
        if (historicalExitReasons.isEmpty()) {
            Utility.log(NativeReporter.a(31770), NativeReporter.a(31771))
            return
        }
        if(exitReasonEnabled) {
            // Records are dispatched only when the stored metrics were restored from cache and are
            // still active.
            if (metrics.fromCache && metrics.active) {
                Utility.log(NativeReporter.a(31770), NativeReporter.a(31772))
                processExitReasons(historicalExitReasons, metrics)
            } else {
                Utility.log(
                    NativeReporter.a(31770),
                    NativeReporter.a(31773) + metrics.fromCache + NativeReporter.a(31774) + metrics.active
                )
                // Moving the stored value to now means the records present now will never be sent
                // on a later run.
                timestampDataSource.saveCrashTimestamp(timeProvider.currentTimeMillis())

            }
        }else{
            Utility.log(
                NativeReporter.a(31770),
                NativeReporter.a(31775) + nativeCrashEnabled + NativeReporter.a(31776) + anrEnabled + NativeReporter.a(31777) + newSession
            )
            // Same as above: while disabled or outside a new session, current records are marked
            // as handled and are never sent later.
            timestampDataSource.saveCrashTimestamp(timeProvider.currentTimeMillis())
        }
    }
}
