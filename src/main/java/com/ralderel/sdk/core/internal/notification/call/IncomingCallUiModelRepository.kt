package com.ralderel.sdk.core.internal.notification.call

import android.content.Context
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage
import strings.E

/**
 * Keeps the incoming call UI configuration where CallNotificationHelper reads it.
 */
object IncomingCallUiModelRepository {

    fun setIncomingCallUiConfigurationHandler(context: Context, configuration: RalderelIncomingCallUiConfigurationStub) {
        SharedPreferencesStorage(context, E.a(38235))
            .put(SharedPreferencesStorage.KEY_INCOMING_CALL_UI_CONFIGURATION, Gson().toJson(configuration))
    }
}
