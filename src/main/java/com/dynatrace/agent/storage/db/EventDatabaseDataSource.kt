/*
 * Declares the event table operations that storage callers use; it mirrors EventDao's methods but
 * leaves out getCount.
 */
package com.dynatrace.agent.storage.db

interface EventDatabaseDataSource {
    suspend fun getEvents(sent: Boolean, limit: Int): List<EventRecord>
    suspend fun insert(eventRecord: EventRecord)
    suspend fun insertAll(eventRecords: List<EventRecord>)
    suspend fun deleteByIds(eventRecords: List<EventRecord>)
    suspend fun markSent(eventRecords: List<EventRecord>)
    suspend fun deleteBetween(start: Long, end: Long)
    suspend fun deleteAll()
}
