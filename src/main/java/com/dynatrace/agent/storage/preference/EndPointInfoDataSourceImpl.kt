package com.dynatrace.agent.storage.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.dynatrace.agent.storage.db.EndPointInfo
import kotlinx.coroutines.flow.first

internal class EndPointInfoDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : EndPointInfoDataSource {

    override suspend fun getEndPointInfo(): EndPointInfo? {
        val preferences = dataStore.data.first()
        val url = preferences[urlKey] ?: return null
        val key = preferences[keyKey] ?: return null
        return EndPointInfo(url, key)
    }

    override suspend fun saveEndPointInfo(info: EndPointInfo) {
        dataStore.edit { preferences ->
            preferences[urlKey] = info.url
            preferences[keyKey] = info.key
        }
    }

    private companion object {
        val urlKey = stringPreferencesKey("endpoint_url")
        val keyKey = stringPreferencesKey("endpoint_key")
    }
}
