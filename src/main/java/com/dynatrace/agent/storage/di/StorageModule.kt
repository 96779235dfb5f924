/*
 * Builds and hands out the agent's storage objects over one preferences DataStore and one Room
 * database, both created with the module. The DataStore comes from a preferencesDataStore delegate
 * tied to the given scope, and getDataStore reads it for the context. The exit reason, metrics,
 * server configuration and endpoint data sources therefore share one preferences file. The Room
 * database backs the event data source, and clearDatabase wipes all of its tables. Each getter
 * returns a new wrapper object on every call.
 */
package com.dynatrace.agent.storage.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.Room
import com.dynatrace.agent.storage.db.EventDatabaseDataSource
import com.dynatrace.agent.storage.db.EventDatabaseDataSourceImpl
import com.dynatrace.agent.storage.db.OneAgentDatabase
import com.dynatrace.agent.storage.memory.DynamicConfigDataSource
import com.dynatrace.agent.storage.memory.DynamicConfigDataSourceImpl
import com.dynatrace.agent.storage.preference.DataStoreExitReasonTimestampDataSource
import com.dynatrace.agent.storage.preference.EndPointInfoDataSource
import com.dynatrace.agent.storage.preference.EndPointInfoDataSourceImpl
import com.dynatrace.agent.storage.preference.MetricsDiskDataSource
import com.dynatrace.agent.storage.preference.MetricsRepository
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSourceImpl
import com.dynatrace.android.agent.util.Utility
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import strings.E

internal class StorageModule(
    private val context: Context,
    scope: CoroutineScope,
) {
    /**
     * The delegate keeps a single DataStore per application context and runs its I/O in the given
     * scope, so cancelling that scope stops the store.
     */
    private val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(
        name = E.a(17196),
        scope = scope,
    )

    /**
     * Reads the delegate directly rather than through a by-property, passing the context as the
     * receiver; repeated calls yield the same DataStore.
     */
    private fun getDataStore(context: Context): DataStore<Preferences> =
        dataStoreDelegate.getValue(context, ::dataStoreDelegate)

    /**
     * Built eagerly when the module is constructed; Room opens the database file only on first
     * access.
     */
    private val database: OneAgentDatabase =
        Room.databaseBuilder(context, OneAgentDatabase::class.java, E.a(17197))
            .build()

    fun getEventDatabaseDataSource(): EventDatabaseDataSource {
        return EventDatabaseDataSourceImpl(database.eventDao())
    }

    fun getExitReasonTimestampDataSource(): DataStoreExitReasonTimestampDataSource {
        return DataStoreExitReasonTimestampDataSource(getDataStore(context))
    }

    fun getMetricsRepository(): MetricsRepository =
        MetricsRepository(MetricsDiskDataSource(getDataStore(context)))

    fun getDynamicConfigDataSource(): DynamicConfigDataSource {
        return DynamicConfigDataSourceImpl()
    }

    fun getServerConfigurationDataSource(): ServerConfigurationDataSource {
        return ServerConfigurationDataSourceImpl(getDataStore(context))
    }

    fun getEndPointInfoDataSource(): EndPointInfoDataSource {
        return EndPointInfoDataSourceImpl(getDataStore(context))
    }

    fun clearDatabase() {
        Utility.log(E.a(17198), E.a(17199))
        // Room rejects clearAllTables on the main thread, so callers must invoke this from a
        // background thread.
        database.clearAllTables()
    }
}
