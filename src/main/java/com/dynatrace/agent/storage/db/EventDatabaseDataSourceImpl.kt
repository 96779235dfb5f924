package com.dynatrace.agent.storage.db

/**
 * Hands each call to the Room DAO unchanged.
 */
internal class EventDatabaseDataSourceImpl(private val eventDao: EventDao) : EventDatabaseDataSource {
    override suspend fun getEvents(sent: Boolean, limit: Int): List<EventRecord> = eventDao.getEvents(sent, limit)

    override suspend fun insert(eventRecord: EventRecord) = eventDao.insert(eventRecord)

    override suspend fun insertAll(eventRecords: List<EventRecord>) = eventDao.insertAll(eventRecords)

    override suspend fun deleteByIds(eventRecords: List<EventRecord>) = eventDao.deleteByIds(eventRecords)

    override suspend fun markSent(eventRecords: List<EventRecord>) = eventDao.markSent(eventRecords)

    override suspend fun deleteBetween(start: Long, end: Long) = eventDao.deleteBetween(start, end)

    override suspend fun deleteAll() = eventDao.deleteAll()
}
