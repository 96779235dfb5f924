/*
 * Room queries over the OneAgent event table for reading unsent or sent events oldest first, and
 * for inserting, marking and deleting them.
 */
package com.dynatrace.agent.storage.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface EventDao {
    @Query("SELECT * FROM OneAgent WHERE sent = :sent ORDER BY send_time ASC LIMIT :limit")
    suspend fun getEvents(sent: Boolean, limit: Int): List<EventRecord>

    @Insert
    suspend fun insert(event: EventRecord)

    @Insert
    suspend fun insertAll(events: List<EventRecord>)

    @Delete
    suspend fun deleteByIds(ids: List<EventRecord>)

    @Update
    suspend fun markSent(ids: List<EventRecord>)

    /**
     * A negative start or a non-positive end drops that bound, so deleteBetween(-1, 0) deletes
     * every row; both bounds are inclusive.
     */
    @Query(
        "DELETE FROM OneAgent WHERE (:start < 0 or send_time >= :start)" +
            " AND (:end <= 0 or send_time <= :end)",
    )
    suspend fun deleteBetween(start: Long, end: Long)

    @Query("DELETE FROM OneAgent")
    suspend fun deleteAll()

    @Query("SELECT Count(uid) FROM OneAgent")
    suspend fun getCount(): Int
}
