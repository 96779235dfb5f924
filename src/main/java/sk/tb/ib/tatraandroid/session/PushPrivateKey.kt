package sk.tb.ib.tatraandroid.session

import android.content.Context
import android.util.Base64

/**
 * The private key of the push messages' encryption, kept in the app's private preferences.
 */
class PushPrivateKey(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun save(privateKey: ByteArray) {
        preferences.edit().putString(KEY, Base64.encodeToString(privateKey, Base64.NO_WRAP)).apply()
    }

    /**
     * The saved key; empty when none was saved.
     */
    fun load(): ByteArray = preferences.getString(KEY, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: ByteArray(0)

    private companion object {
        const val PREFERENCES = "push_private_key"
        const val KEY = "private_key"
    }
}
