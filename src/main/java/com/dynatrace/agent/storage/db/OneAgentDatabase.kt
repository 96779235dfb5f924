package com.dynatrace.agent.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The agent's event database; StorageModule builds it once and hands its DAO to every event data
 * source.
 */
@Database(entities = [EventRecord::class], version = 1, exportSchema = false)
internal abstract class OneAgentDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
