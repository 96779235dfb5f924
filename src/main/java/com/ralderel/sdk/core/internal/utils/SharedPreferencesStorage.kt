package com.ralderel.sdk.core.internal.utils

import android.content.Context
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage

/**
 * RalderelPreferencesStorage on the app's shared preferences file of the given name.
 */
class SharedPreferencesStorage @JvmOverloads constructor(
    context: Context,
    name: String = DEFAULT_NAME,
) : RalderelPreferencesStorage {

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun get(key: String): String? = preferences.getString(key, null)

    companion object {
        const val DEFAULT_NAME = "ralderel_storage"
        const val KEY_INCOMING_BASE_URL = "incoming_base_url"
        const val KEY_INCOMING_CALL_UI_CONFIGURATION = "incoming_call_ui_configuration"
    }
}
