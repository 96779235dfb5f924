package com.dynatrace.agent.storage.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored event: its JSON as sent, when it was recorded, whether it reports a crash, and how
 * often sending it was retried.
 */
@Entity(tableName = "OneAgent")
data class EventRecord(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val rawJsonData: String,
    val timestamp: Long,
    val isFatal: Boolean,
    val retryCount: Int,
)
