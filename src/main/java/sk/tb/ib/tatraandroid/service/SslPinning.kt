package sk.tb.ib.tatraandroid.service

import android.content.Context
import android.util.Base64

/**
 * Keeps the certificate info that the server's hello hands out and its version, which the next
 * hello sends back so that the server sends new info only when it has changed. The version counts
 * the changes stored: 0 while no info has come.
 */
class SslPinning(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun certificateInfoVersion(): Int = preferences.getInt(VERSION, 0)

    fun certificateInfo(): ByteArray? = preferences.getString(INFO, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    /**
     * Null or empty info (nothing new) keeps the stored info and its version.
     */
    fun updateCertificateInfo(info: ByteArray?) {
        if (info == null || info.isEmpty() || info.contentEquals(certificateInfo())) return
        preferences.edit()
            .putString(INFO, Base64.encodeToString(info, Base64.NO_WRAP))
            .putInt(VERSION, certificateInfoVersion() + 1)
            .apply()
    }

    companion object {
        private const val PREFERENCES = "ssl_pinning"
        private const val INFO = "certificate_info"
        private const val VERSION = "certificate_info_version"
    }
}
