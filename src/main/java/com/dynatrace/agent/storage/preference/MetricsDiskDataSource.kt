/*
 * Persists one MetricsDataModel snapshot in a Preferences DataStore and reads it back. setMetrics
 * writes the model's fields under the keys in Keys, and getMetrics rebuilds the model from the
 * same keys, so the field-to-key pairing in the two methods must stay in step when either changes.
 * The string under Keys.deviceModelKey, which setMetrics always writes, serves as the presence
 * marker that getMetrics checks first. clearPreferences removes every key in Keys. All three
 * methods log failures and do not rethrow them.
 */
package com.dynatrace.agent.storage.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.dynatrace.agent.metrics.AppVersion
import com.dynatrace.android.agent.util.Utility

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import strings.NativeReporter

internal class MetricsDiskDataSource(private val dataStore: DataStore<Preferences>) {

    /**
     * All removals run inside one edit call, which DataStore applies as a single transaction, so a
     * concurrent getMetrics sees either the whole snapshot or none of it. A failure is only
     * logged, so the caller cannot tell whether the clear happened.
     */
    suspend fun clearPreferences() {
        val tag = NativeReporter.a(25699)
        Utility.logDebug(tag, NativeReporter.a(25701))
        try {
            dataStore.edit { preferences ->
                preferences.remove(Keys.agentIdKey)
                preferences.remove(Keys.sampleCountKey)
                preferences.remove(Keys.retryCountKey)
                preferences.remove(Keys.dataSizeKey)
                preferences.remove(Keys.platformKey)
                preferences.remove(Keys.osVersionKey)
                preferences.remove(Keys.enabledKey)
                preferences.remove(Keys.batteryLevelKey)
                preferences.remove(Keys.responseTimeKey)
                preferences.remove(Keys.errorCountKey)
                preferences.remove(Keys.endpointKey)
                preferences.remove(Keys.sessionIdKey)
                preferences.remove(Keys.appVersionCodeKey)
                preferences.remove(Keys.appVersionNameKey)
                preferences.remove(Keys.localeKey)
                preferences.remove(Keys.deviceModelKey)
                preferences.remove(Keys.trackingEnabledKey)
                preferences.remove(Keys.lastSentTimeKey)
                preferences.remove(Keys.networkTypeKey)
            }
        } catch (e: Exception) {
            Utility.logError(tag, NativeReporter.a(25702), e)
        }
    }

    /**
     * Returns null in three cases: the marker string is empty, reading or mapping fails, or an
     * exception is thrown while collecting. It only ever takes the first emission, so it reads a
     * single snapshot and does not observe later changes.
     */
    suspend fun getMetrics(): MetricsDataModel? {
        return try {
            // An upstream error such as a read failure is logged here, and the flow then completes
            // without emitting. first() then throws NoSuchElementException, which the outer try
            // turns into a null result.
            dataStore.data.catch { ex ->
                Utility.logError(NativeReporter.a(70366), NativeReporter.a(70367), ex)
            }.map { preferences ->
                var appVersion: AppVersion?
                val fallback = NativeReporter.a(33325)

                // deviceModel is always written, so use it to check whether metrics are stored
                val deviceModel = preferences[Keys.deviceModelKey] ?: fallback
                // if the deviceModel is empty return null, else load values with a default value for int, boolean and string prefs and null for any optional
                if (deviceModel.isEmpty()) {
                    null
                } else {
                    // toAppVersion rejects missing or non-positive codes. For example, a stored
                    // code of 0 gives a null appVersion even when a version name is stored.
                    appVersion = toAppVersion(preferences[Keys.appVersionCodeKey], preferences[Keys.appVersionNameKey])
                    // Absent int fields read as -1 and absent booleans as false. Absent required
                    // strings read as the fallback, and absent Double or optional String fields
                    // read as null. sessionId reuses the marker value already read above instead
                    // of reading the key again.
                    MetricsDataModel(
                        screenWidth = preferences[Keys.agentIdKey] ?: -1,
                        screenHeight = preferences[Keys.sampleCountKey] ?: -1,
                        orientation = preferences[Keys.retryCountKey] ?: -1,
                        batteryLevel = preferences[Keys.dataSizeKey] ?: -1,
                        latitude = preferences[Keys.batteryLevelKey],
                        longitude = preferences[Keys.responseTimeKey],
                        manufacturer = preferences[Keys.platformKey],
                        model = preferences[Keys.osVersionKey],
                        rooted = preferences[Keys.enabledKey] ?: false,
                        platform = preferences[Keys.errorCountKey] ?: fallback,
                        osVersion = preferences[Keys.endpointKey],
                        packageName = preferences[Keys.sessionIdKey],
                        appVersion = appVersion,
                        sessionKey = preferences[Keys.localeKey] ?: fallback,
                        sessionId = deviceModel,
                        networkType = preferences[Keys.networkTypeKey] ?: fallback,
                        active = preferences[Keys.lastSentTimeKey] ?: false,
                        fromCache = preferences[Keys.trackingEnabledKey] ?: false
                    )
                }
            }.catch { ex ->
                Utility.logError(NativeReporter.a(70353), NativeReporter.a(70354), ex)
            }.first()
        } catch (e: Exception) {
            // This also catches the NoSuchElementException raised when an inner catch swallowed an
            // error and nothing was emitted.
            Utility.logError(NativeReporter.a(25704), NativeReporter.a(25705), e)
            null
        }
    }

    /**
     * Overwrites the whole stored snapshot in one transaction. Required fields are always written.
     * Nullable fields are removed when null, so a value from an earlier snapshot cannot survive
     * and be read back with the new one.
     */
    suspend fun setMetrics(newMetrics: MetricsDataModel) {
        val tag = NativeReporter.a(25706)
        Utility.logDebug(tag, "${NativeReporter.a(25708)}$newMetrics")
        try {
            dataStore.edit { preferences ->
                preferences[Keys.agentIdKey] = newMetrics.screenWidth
                preferences[Keys.sampleCountKey] = newMetrics.screenHeight
                preferences[Keys.retryCountKey] = newMetrics.orientation
                preferences[Keys.dataSizeKey] = newMetrics.batteryLevel
                preferences[Keys.enabledKey] = newMetrics.rooted
                preferences[Keys.errorCountKey] = newMetrics.platform
                preferences[Keys.localeKey] = newMetrics.sessionKey
                // Writing sessionId here also sets the marker that getMetrics checks, so this line
                // must stay unconditional.
                preferences[Keys.deviceModelKey] = newMetrics.sessionId
                preferences[Keys.trackingEnabledKey] = newMetrics.fromCache
                preferences[Keys.lastSentTimeKey] = newMetrics.active
                preferences[Keys.networkTypeKey] = newMetrics.networkType
                // optional values
                preferences.setOrRemove(Keys.platformKey, newMetrics.manufacturer)
                preferences.setOrRemove(Keys.osVersionKey, newMetrics.model)
                preferences.setOrRemove(Keys.batteryLevelKey, newMetrics.latitude)
                preferences.setOrRemove(Keys.responseTimeKey, newMetrics.longitude)
                preferences.setOrRemove(Keys.endpointKey, newMetrics.osVersion)
                preferences.setOrRemove(Keys.sessionIdKey, newMetrics.packageName)
                // app version
                newMetrics.appVersion?.let {
                    // The code is stored even when it is below 1. The filtering happens only on
                    // read, in toAppVersion.
                    preferences[Keys.appVersionCodeKey] = it.versionCode
                    preferences.setOrRemove(Keys.appVersionNameKey, it.versionName)
                } ?: run {
                    // A null appVersion removes both the code and the name, so getMetrics later
                    // yields a null appVersion rather than stale values.
                    preferences.remove(Keys.appVersionCodeKey)
                    preferences.remove(Keys.appVersionNameKey)
                }
            }
        } catch (e: Exception) {
            Utility.logError(tag, NativeReporter.a(25709), e)
        }
    }

    /**
     * Writes the value when it is present and deletes the key when it is null. This makes a later
     * read return null, which is how getMetrics tells an optional field was unset.
     */
    private fun MutablePreferences.setOrRemove(key: Preferences.Key<String>, value: String?) {
        if (value != null) {
            this[key] = value
        } else {
            this.remove(key)
        }
    }

    /**
     * Same set-or-delete rule for the Double-typed optional fields.
     */
    private fun MutablePreferences.setOrRemove(key: Preferences.Key<Double>, value: Double?) {
        if (value != null) {
            this[key] = value
        } else {
            this.remove(key)
        }
    }

    /**
     * Both the code and the name feed into the result. For example, (5, null) gives AppVersion(5,
     * null), while (0, "x") or (null, "x") gives null.
     */
    private fun toAppVersion(versionCode: Long?, versionName: String?): AppVersion? {
        return if (versionCode != null && versionCode >= 1) AppVersion(versionCode, versionName) else null
    }

    /**
     * Key names are looked up at class initialisation, and each key pairs a name with a value
     * type. Changing either leaves values written under the old key unread by getMetrics and
     * untouched by clearPreferences, which removes only the keys listed here.
     */
    object Keys {
        val agentIdKey: Preferences.Key<Int> = intPreferencesKey(NativeReporter.a(50401))
        val sampleCountKey: Preferences.Key<Int> = intPreferencesKey(NativeReporter.a(50402))
        val retryCountKey: Preferences.Key<Int> = intPreferencesKey(NativeReporter.a(50403))
        val dataSizeKey: Preferences.Key<Int> = intPreferencesKey(NativeReporter.a(50404))
        val platformKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50405))
        val osVersionKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50406))
        val enabledKey: Preferences.Key<Boolean> = booleanPreferencesKey(NativeReporter.a(50407))
        val batteryLevelKey: Preferences.Key<Double> = doublePreferencesKey(NativeReporter.a(50408))
        val responseTimeKey: Preferences.Key<Double> = doublePreferencesKey(NativeReporter.a(50409))
        val errorCountKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50410))
        val endpointKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50411))
        val sessionIdKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50412))
        val appVersionCodeKey: Preferences.Key<Long> = longPreferencesKey(NativeReporter.a(50413))
        val appVersionNameKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50414))
        val localeKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50415))
        val deviceModelKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50416))
        val trackingEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey(NativeReporter.a(50417))
        val lastSentTimeKey: Preferences.Key<Boolean> = booleanPreferencesKey(NativeReporter.a(50418))
        val networkTypeKey: Preferences.Key<String> = stringPreferencesKey(NativeReporter.a(50419))
    }
}
