/*
 * Reads, writes and removes a single Long timestamp stored under one Preferences key in a
 * DataStore. A read takes only the first emitted snapshot. A missing key or any failure while
 * reading is logged and reported as -1L. Writes and removals go through DataStore.edit, which
 * suspends until the change is applied.
 */
package com.dynatrace.agent.storage.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey

import com.dynatrace.android.agent.util.Utility

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import strings.E

internal class DataStoreExitReasonTimestampDataSource(
    private val dataStore: DataStore<Preferences>,
) {
    // we can safely ignore the warning about retuning null, since we explicitly set the default crash timestamp value
    @Suppress("RedundantNullable")
    suspend fun getCrashTimestamp(): Long? =
        dataStore.data
            .catch { exception ->
                Utility.logThrowable(E.a(53307), E.a(53308), exception)
                // A failure in the upstream data flow is replaced by empty preferences, so the map
                // below yields -1L.
                emit(emptyPreferences())
            }.map { preferences ->
                preferences[Keys.key] ?: -1L
            }.catch { exception ->
                Utility.logThrowable(E.a(53279), E.a(53280), exception)
                // This second catch covers exceptions thrown in the map stage and emits -1L
                // directly.
                emit(-1L)
            }.first()

    suspend fun saveCrashTimestamp(value: Long) {
        // The value is logged before it is written.
        Utility.log(E.a(31969), E.a(31968) + value)
        dataStore.edit { preferences ->
            preferences[Keys.key] = value
        }
    }

    /**
     * Only this key is removed; other entries in the same DataStore are left as they are.
     */
    suspend fun clearPreferences() {
        dataStore.edit { preferences ->
            preferences.remove(Keys.key)
        }
    }

    @Suppress("ktlint:standard:property-naming")
    internal object Keys {
        /**
         * The key is built once, when Keys is first used, and every read and write here shares it.
         */
        private val crashTimestampKey: Preferences.Key<Long> = longPreferencesKey(E.a(37213))

        @get:JvmName("getKey")
        val key: Preferences.Key<Long>
            get() = crashTimestampKey
    }
}
