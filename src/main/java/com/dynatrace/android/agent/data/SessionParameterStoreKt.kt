/*
 * Exposes the preferences DataStore behind SessionParameterStore to callers holding a Context.
 */
@file:JvmName("SessionParameterStoreKt")

package com.dynatrace.android.agent.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import strings.E

/**
 * The preferencesDataStore delegate keeps one DataStore per name, so every caller shares the same
 * file.
 */
private val Context.dataStoreDelegate: DataStore<Preferences> by preferencesDataStore(name = E.a(38850))

fun getDataStore(context: Context): DataStore<Preferences> {
    return context.dataStoreDelegate
}
