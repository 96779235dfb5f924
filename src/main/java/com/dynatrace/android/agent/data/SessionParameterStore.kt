/*
 * Keeps the session number and session start time in a preferences DataStore and caches them in
 * volatile fields. preload starts one background read that fills the cache. The getters return
 * cached values, or block on that read and fall back to 0. update sets the cache at once and then
 * saves on the scope, replacing any pending save, and flush waits for that save.
 */
package com.dynatrace.android.agent.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.dynatrace.android.agent.util.Utility
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import strings.E

/**
 * Manages the persistent storage of session parameters using Android's DataStore Preferences.
 *
 * This class provides methods to store and retrieve the session number and session start time.
 * Stored values are read once (on preload or first access) and cached afterwards.
 */

internal class SessionParameterStore(
    private val dataStore: DataStore<Preferences>,
    private val scope: CoroutineScope,
) {
    /**
     * Null until the preload read ends or update runs; volatile so the unlocked getter reads see
     * values written on the IO thread.
     */
    @Volatile
    private var sessionNumber: Int? = null

    @Volatile
    private var sessionStartTime: Long? = null

    private var preloadJob: Job? = null
    private var updateJob: Job? = null
    /**
     * Lets preload launch the DataStore read at most once per instance, even when several threads
     * call the getters.
     */
    private val preloadStarted = AtomicBoolean(false)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later work;
     * Dispatchers.IO runs the disk access.
     */
    constructor(context: Context) : this(getDataStore(context), CoroutineScope(SupervisorJob() + Dispatchers.IO))

    private fun ensurePreloadComplete() {
        preload()

        // Blocks the calling thread until the single preload read ends.
        runBlocking {
            preloadJob?.join()
        }
    }

    /**
     * Maps negatives and Int.MAX_VALUE to 0 and logs; for example, -3 and 2147483647 give 0, while
     * 42 stays 42.
     */
    private fun clampSessionNumber(number: Int): Int {
        return if (number >= Int.MAX_VALUE || number < 0) {
            Utility.log(E.a(71288), E.a(71289))
            0
        } else {
            number
        }
    }

    fun flush() {
        updateJob?.let { job ->
            if (job.isActive) {
                Utility.log(E.a(71290), E.a(71291))
                runBlocking {
                    job.join()
                }
            }
        }
    }

    fun getSessionNumber(): Int {
        // Fast path when cached; otherwise waits for preload, and 0 covers a missing value.
        return sessionNumber ?: run {
            ensurePreloadComplete()
            sessionNumber ?: 0
        }
    }

    fun getSessionStartTime(): Long {
        return sessionStartTime ?: run {
            ensurePreloadComplete()
            sessionStartTime ?: 0L
        }
    }

    fun preload() {
        if (preloadStarted.compareAndSet(false, true)) {
            preloadJob =
                scope.launch {
                    dataStore.data
                        .catch { exception ->
                            Utility.logError(
                                E.a(7360),
                                E.a(7361),
                                exception,
                            )
                            // A failed read is logged and treated as empty preferences, so both
                            // values default to 0.
                            emit(emptyPreferences())
                        }.first()
                        .also { preferences ->
                            synchronized(this@SessionParameterStore) {
                                // Values already set by update win over stored ones, so an update
                                // made during the read is kept.
                                sessionNumber = sessionNumber ?: preferences[SESSION_NUMBER_KEY] ?.let(::clampSessionNumber) ?: 0
                                sessionStartTime = sessionStartTime ?: preferences[SESSION_START_TIME_KEY] ?: 0L
                            }

                            Utility.log(E.a(10966), E.a(10964) + sessionNumber + E.a(10965) + sessionStartTime)
                        }
                }
        }
    }

    /**
     * Clears every stored key and blocks until done; the cached fields keep their values.
     */
    fun reset() {
        runBlocking {
            dataStore.edit { preferences ->
                preferences.clear()
            }
        }
    }

    /**
     * Takes the same instance lock as the preload block, so their cache writes never interleave.
     */
    @Synchronized
    fun update(
        sessionNumber: Int,
        sessionStartTime: Long,
    ) {
        val clampSessionNumber = clampSessionNumber(sessionNumber)
        this.sessionNumber = clampSessionNumber
        this.sessionStartTime = sessionStartTime

        // Cancelling the previous save leaves only the latest values to be written.
        updateJob?.cancel()

        updateJob =
            scope.launch {
                try {
                    dataStore.edit { preferences ->
                        preferences[SESSION_NUMBER_KEY] = clampSessionNumber
                        preferences[SESSION_START_TIME_KEY] = sessionStartTime
                    }
                } catch (e: IOException) {
                    Utility.logError(
                        E.a(15955),
                        E.a(15956),
                        e,
                    )
                }
            }
    }

    companion object {
        private val SESSION_NUMBER_KEY = intPreferencesKey(E.a(71283))
        private val SESSION_START_TIME_KEY = longPreferencesKey(E.a(71284))
    }
}
