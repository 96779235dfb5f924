package com.dynatrace.agent.storage.db

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stored events as the DAO gives them to the communication manager: unsent first by send time,
 * and removed by time range.
 */
@RunWith(RobolectricTestRunner::class)
class EventDaoTest {
    private val database =
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OneAgentDatabase::class.java).build()
    private val dao = database.eventDao()

    private fun store(json: String, sendTime: Long, sent: Boolean) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO OneAgent (rawJsonData, send_time, sent, retryCount) VALUES (?, ?, ?, 0)",
            arrayOf<Any>(json, sendTime, if (sent) 1 else 0),
        )
    }

    @After
    fun close() = database.close()

    @Test
    fun unsentEventsComeOldestFirstUpToTheLimit() = runBlocking {
        store("{\"n\":3}", 300, false)
        store("{\"n\":1}", 100, false)
        store("{\"n\":0}", 50, true)
        store("{\"n\":2}", 200, false)

        val events = dao.getEvents(false, 2)

        assertEquals(listOf("{\"n\":1}", "{\"n\":2}"), events.map { it.rawJsonData })
        assertEquals(listOf(100L, 200L), events.map { it.timestamp })
    }

    @Test
    fun deleteBetweenKeepsEventsOutsideTheRangeAndNoBoundsDeletesAll() = runBlocking {
        store("{}", 100, false)
        store("{}", 200, false)
        store("{}", 300, false)

        dao.deleteBetween(150, 250)
        assertEquals(2, dao.getCount())

        dao.deleteBetween(-1, 0)
        assertEquals(0, dao.getCount())
    }
}
