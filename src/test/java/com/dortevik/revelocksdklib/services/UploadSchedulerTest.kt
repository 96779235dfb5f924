package com.dortevik.revelocksdklib.services

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadSchedulerTest {

    private var now = 1_000L

    @After
    fun restoreClock() = NetworkTime.setClock(null)

    /** Each 5 s interval triggers an upload, but only when there was activity within it. */
    @Test
    fun triggersOncePerIntervalOnlyAfterActivity() {
        NetworkTime.setClock { now }
        val config = RemoteConfigManager(null, null)
        val time = NetworkTime(config, null)
        val monitor = InactivityMonitor(time, config, Dispatchers.Main)
        val scheduler = UploadScheduler(time, InputStateTracker(), config, monitor, Dispatchers.Main)
        var uploads = 0
        scheduler.start { uploads++ }
        assertTrue(scheduler.tryTrigger(false))
        idleFor(0)

        now += 4_000
        monitor.resetLastActivity()
        now += 1_000
        idleFor(5_000)
        assertEquals(1, uploads)

        now += 5_000
        idleFor(5_000)
        assertEquals(1, uploads)
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
