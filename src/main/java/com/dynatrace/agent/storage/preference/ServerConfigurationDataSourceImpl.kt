package com.dynatrace.agent.storage.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * Keeps the last accepted ServerConfigurationV4 in the agent's DataStore; nothing stored reads as
 * null.
 */
internal class ServerConfigurationDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : ServerConfigurationDataSource {

    override suspend fun getConfiguration(): ServerConfigurationV4? {
        val preferences = dataStore.data.first()
        val timestamp = preferences[timestampKey] ?: return null
        return ServerConfigurationV4(
            timestamp,
            preferences[maxBodySizeKey] ?: 1024,
            preferences[maxHeaderSizeKey] ?: 256,
            preferences[enabledKey] ?: true,
        )
    }

    override suspend fun saveConfiguration(config: ServerConfigurationV4) {
        dataStore.edit { preferences ->
            preferences[timestampKey] = config.serverTimestamp
            preferences[maxBodySizeKey] = config.maxBodySize
            preferences[maxHeaderSizeKey] = config.maxHeaderSize
            preferences[enabledKey] = config.enabled
        }
    }

    override suspend fun clearConfiguration() {
        dataStore.edit { preferences ->
            preferences.remove(timestampKey)
            preferences.remove(maxBodySizeKey)
            preferences.remove(maxHeaderSizeKey)
            preferences.remove(enabledKey)
        }
    }

    private companion object {
        val timestampKey = longPreferencesKey("server_config_timestamp")
        val maxBodySizeKey = intPreferencesKey("server_config_max_body_size")
        val maxHeaderSizeKey = intPreferencesKey("server_config_max_header_size")
        val enabledKey = booleanPreferencesKey("server_config_enabled")
    }
}
