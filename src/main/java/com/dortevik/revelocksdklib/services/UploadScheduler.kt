package com.dortevik.revelocksdklib.services

import com.dortevik.revelocksdklib.models.SessionEvent
import com.dortevik.revelocksdklib.utils.RuntimeMarker
import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import strings.NativeReporter

@Injectable
@RuntimeMarker
class UploadScheduler @Inject constructor(
    private val clock: NetworkTime,
    private val settings: InputStateTracker,
    private val config: RemoteConfigManager,
    private val inactivityMonitor: InactivityMonitor,
    private val context: CoroutineContext
) {
    private val startTime = clock.getCurrentTime()
    private var lastSyncTime = 0L
    private val eligibleFlow = MutableStateFlow(false)

    private lateinit var onTrigger: () -> Unit
    private var started = false
    private var scheduledJob: Job? = null

    private var interval: Long by Delegates.notNull()

    /**
     * Limits are read as seconds and turned into milliseconds. The defaults are 5, 10 and 15 s,
     * with tier thresholds at 60 and 300 s.
     */
    private val shortIntervalMillis: Long =
        (config.getLimits()?.limitsByKey?.get(NativeReporter.getString(14214))?.highLimit ?: 5L) * 1000L
    private val mediumIntervalMillis: Long =
        (config.getLimits()?.limitsByKey?.get(NativeReporter.getString(14215))?.highLimit ?: 10L) * 1000L
    private val longIntervalMillis: Long =
        (config.getLimits()?.limitsByKey?.get(NativeReporter.getString(14216))?.highLimit ?: 15L) * 1000L
    private val firstThresholdMillis: Long =
        (config.getLimits()?.limitsByKey?.get(NativeReporter.getString(14214))?.midLimit ?: 60L) * 1000L
    private val secondThresholdMillis: Long =
        (config.getLimits()?.limitsByKey?.get(NativeReporter.getString(14215))?.midLimit ?: 300L) * 1000L

    init {
        // Fires the trigger and reschedules each time the eligibility flag turns on
        CoroutineScope(context).launch {
            eligibleFlow.collect {
                if (eligibleFlow.value) {
                    // The flag is cleared before reschedule, so the new polling loop does not see
                    // true and exit at once.
                    eligibleFlow.value = false
                    lastSyncTime = clock.getCurrentTime()

                    // interval is a notNull delegate and must already be set by scheduling.
                    // onTrigger runs only if there was activity within that interval, but
                    // rescheduling happens either way.
                    if (inactivityMonitor.isWithin(clock.getCurrentTime(), interval)) {
                        onTrigger.invoke()
                    }

                    reschedule()
                }
            }
        }
    }

    private fun refreshEligibility(): Boolean {
        if (started) {
            eligibleFlow.update {
                clock.getCurrentTime() - lastSyncTime >= interval
            }
        }
        return started && eligibleFlow.value
    }

    /**
     * Intervals grow with time since construction. With the defaults, 120000 ms elapsed falls in
     * the second tier, giving 10000 ms.
     */
    private fun computeInterval(): Long {
        val elapsed = clock.getCurrentTime() - startTime
        return when {
            elapsed < firstThresholdMillis -> shortIntervalMillis
            elapsed < secondThresholdMillis -> mediumIntervalMillis
            else -> longIntervalMillis
        }
    }

    fun buildReport(): SessionEvent =
        SessionEvent().apply {
            send(clock.getCurrentTime(), settings.lastPart)
        }

    fun markSynced(): Boolean {
        lastSyncTime = clock.getCurrentTime()
        return true
    }

    fun start(onTriggerCallback: () -> Unit) {
        onTrigger = onTriggerCallback
        scheduleNext()
    }

    fun tryTrigger(force: Boolean, limitToFeature: Boolean = true): Boolean {
        // The first call only starts scheduling and returns true whatever the arguments.
        if (!started) {
            started = true
            lastSyncTime = clock.getCurrentTime()
            reschedule()
            return true
        }

        val allowed = isFeatureEnabled()
        // After the first call, all of feature permission, force and limitToFeature must be true.
        if (allowed && force && limitToFeature) {
            reschedule()
            lastSyncTime = clock.getCurrentTime()
            return true
        }

        return false
    }

    fun isFeatureEnabled(): Boolean =
        config.isAllowedForKey(NativeReporter.getString(14219))

    private fun reschedule() {
        scheduledJob?.cancel()
        interval = computeInterval()
        scheduledJob = scheduleAfter(interval)
    }

    private fun scheduleNext() {
        interval = computeInterval()
        scheduledJob = scheduleAfter(interval)
    }

    private fun scheduleAfter(delayMs: Long): Job =
        CoroutineScope(context).launch {
            // Until tryTrigger sets started, refreshEligibility changes nothing and this loop
            // keeps polling every delayMs.
            while (!eligibleFlow.value) {
                refreshEligibility()
                delay(delayMs)
            }
        }
}
