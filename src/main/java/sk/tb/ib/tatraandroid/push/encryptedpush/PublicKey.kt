package sk.tb.ib.tatraandroid.push.encryptedpush

import android.util.Base64

/**
 * The push encryption's public key as the server gets it (Base64 of its X.509 form).
 */
class PublicKey(private val bytes: ByteArray) {

    fun encode(): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * True when the encoded key is this one.
     */
    fun matches(encoded: String?): Boolean = encoded == encode()
}
