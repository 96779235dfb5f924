package com.dynatrace.agent.storage.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored event: its JSON, when it is due to be sent, whether it was sent, and how often
 * sending it was retried. Column names follow the queries of EventDao.
 */
@Entity(tableName = "OneAgent")
data class EventRecord(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "uid") val id: Long,
    val rawJsonData: String,
    @ColumnInfo(name = "send_time") val timestamp: Long,
    val sent: Boolean,
    val retryCount: Int,
)
