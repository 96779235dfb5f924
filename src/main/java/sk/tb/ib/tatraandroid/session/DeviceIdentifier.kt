package sk.tb.ib.tatraandroid.session

import android.content.Context
import java.util.UUID

/**
 * This installation's identity: an identifier made once and kept, and the device id that the
 * server gave it (none before the first hello).
 */
class DeviceIdentifier(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getIdentifier(): String = preferences.getString(IDENTIFIER, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(IDENTIFIER, it).apply() }

    fun deviceId(): String? = preferences.getString(DEVICE_ID, null)

    fun saveDeviceId(deviceId: String?) {
        preferences.edit().putString(DEVICE_ID, deviceId).apply()
    }

    private companion object {
        const val PREFERENCES = "device_identity"
        const val IDENTIFIER = "identifier"
        const val DEVICE_ID = "device_id"
    }
}
