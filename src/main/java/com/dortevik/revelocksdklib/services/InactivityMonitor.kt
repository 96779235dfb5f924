package com.dortevik.revelocksdklib.services

import com.dortevik.revelocksdklib.models.SessionStatus
import com.dortevik.revelocksdklib.utils.RuntimeMarker
import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import strings.NativeReporter

@Injectable
@RuntimeMarker
class InactivityMonitor @Inject constructor(
    private val clock: NetworkTime,
    private val storage: RemoteConfigManager,
    private val context: CoroutineContext
) {
    companion object {
        const val ZERO_MILLIS = 0L

        init {
            NativeReporter.registerClass(InactivityMonitor::class.java, 875)
        }
    }

    private var lastActivityTime = clock.getCurrentTime()
    private lateinit var onExpired: () -> Unit
    private lateinit var watchJob: Job
    private var expiryJob: Job? = null
    private var status = NativeReporter.getString(13875)

    private val timeoutMillis = loadTimeout()

    private val expiredFlow = MutableStateFlow(false)

    private fun launchWatcher(intervalMillis: Long = 1000): Job =
        CoroutineScope(context).launch {
            while (!expiredFlow.value) {
                checkExpired()
                delay(intervalMillis)
            }
        }

    fun resetLastActivity() {
        lastActivityTime = clock.getCurrentTime()
    }

    fun createReport(): SessionStatus =
        SessionStatus().apply { addEvent(clock.getCurrentTime(), stopAndGetStatus()) }

    private fun loadTimeout(): Long =
        storage.getCacheTtl()

    fun stopAndGetStatus(): String {
        // The check lets this run before any start without touching an unset lateinit job.
        if (::watchJob.isInitialized) {
            watchJob.cancel()
        }
        return status
    }

    fun startMonitoring() {
        expiredFlow.value = false
        watchJob = launchWatcher()
        expiryJob?.cancel()
        expiryJob = CoroutineScope(context).launch {
            expiredFlow.collectLatest {
                // collectLatest also delivers the initial false. Since StateFlow drops repeated
                // values, this branch runs once per change from false to true.
                if (expiredFlow.value) {
                    watchJob.cancel()
                    status = NativeReporter.getString(6155)
                    // onExpired is lateinit, so startMonitoring must not run before start has set
                    // it, or expiry throws.
                    onExpired.invoke()
                }
            }
        }
    }

    fun start(onExpiredCallback: () -> Unit) {
        onExpired = onExpiredCallback
        startMonitoring()
    }

    /**
     * Strict comparison: exactly intervalMillis since the last activity counts as outside.
     */
    fun isWithin(currentTime: Long, intervalMillis: Long): Boolean =
        currentTime - lastActivityTime < intervalMillis

    fun isWatching(): Boolean =
        if (::watchJob.isInitialized) watchJob.isActive else false

    // Marks the monitor as expired once the configured timeout has passed since the last activity
    fun checkExpired(): Boolean {
        // Expired once at least timeoutMillis has passed since the last activity. With a 30000 ms
        // timeout and last activity at 1000, a reading of 31000 expires. A true value also ends
        // the watcher loop.
        expiredFlow.value = (clock.getCurrentTime() - lastActivityTime) >= timeoutMillis
        return expiredFlow.value
    }
}
