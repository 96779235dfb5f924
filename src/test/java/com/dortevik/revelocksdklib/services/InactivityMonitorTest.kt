package com.dortevik.revelocksdklib.services

import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InactivityMonitorTest {

    private var now = 1_000L

    @After
    fun restoreClock() = NetworkTime.setClock(null)

    /** Activity restarts the timeout; once the configured timeout passes, the session expires once. */
    @Test
    fun sessionExpiresAfterTheTimeoutWithoutActivity() {
        NetworkTime.setClock { now }
        val config = RemoteConfigManager(null, null)
        val monitor = InactivityMonitor(NetworkTime(config, null), config, Dispatchers.Unconfined)
        var expired = 0
        val activeStatus = monitor.stopAndGetStatus()
        monitor.start { expired++ }

        now += RemoteConfigManager.defaultCacheTtl - 1
        assertFalse(monitor.checkExpired())
        monitor.resetLastActivity()
        now += RemoteConfigManager.defaultCacheTtl - 1
        assertFalse(monitor.checkExpired())
        now += 1
        assertTrue(monitor.checkExpired())

        assertEquals(1, expired)
        assertFalse(monitor.isWatching())
        assertNotEquals(activeStatus, monitor.stopAndGetStatus())
    }

    /** A start after an expiry watches afresh: it does not expire at once, and the next expiry is reported once. */
    @Test
    fun restartAfterExpiryWatchesAgain() {
        NetworkTime.setClock { now }
        val config = RemoteConfigManager(null, null)
        val monitor = InactivityMonitor(NetworkTime(config, null), config, Dispatchers.Unconfined)
        var expired = 0
        monitor.start { expired++ }
        now += RemoteConfigManager.defaultCacheTtl
        assertTrue(monitor.checkExpired())

        monitor.resetLastActivity()
        monitor.start { expired++ }
        assertEquals(1, expired)
        assertTrue(monitor.isWatching())

        now += RemoteConfigManager.defaultCacheTtl
        assertTrue(monitor.checkExpired())
        assertEquals(2, expired)
    }
}
