/*
 * Unwraps push message data that may arrive encrypted, and puts the device's push public key on a
 * registration request. decryptMessageData passes plain data through unchanged. When both
 * encrypted fields are present, it reads them and decrypts them with a CryptoPush built from the
 * key store's private key. It then parses the resulting text as a JSON object into a string map.
 * The key store is the only state the methods share.
 */
package sk.tb.ib.tatraandroid.push.encryptedpush

import com.google.firebase.messaging.RemoteMessage
import org.json.JSONException
import org.json.JSONObject
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.common.logInfo
import sk.tb.ib.tatraandroid.securitymodule.CryptoPush
import sk.tb.mobapp.login.types.SaveNextLrsRequest
import strings.E

class EncryptedPushHandler(
    private val keyStore: EncryptedPushKeyStore,
) {
    // Data keys carrying the encrypted key and the encrypted payload
    private val encryptedKeyField = E.a(44306)
    private val encryptedDataField = E.a(44307)

    /**
     * Copies the store's public key into request.appPushPublicKey only when it does not match
     * encodedPushKey; on a match, only a log line is written.
     */
    fun attachPublicKey(
        request: SaveNextLrsRequest,
        encodedPushKey: String?
    ) {
        val publicKey = keyStore.publicKey

        if (publicKey.matches(encodedPushKey)) {
            logInfo(E.a(44316))
            return
        }

        request.appPushPublicKey = publicKey.encode()
    }

    /**
     * A JSON parse failure gives an empty map instead of an exception, but a failure inside
     * decryption is not caught here.
     */
    fun decryptMessageData(message: RemoteMessage): Map<String, String> {
        if (!hasEncryptedPayload(message)) {
            return message.data
        }

        val aesKeyB64 = readEncryptedKey(message)
        val encryptedDataB64 = readEncryptedData(message)
        val decrypted = decryptPayload(encryptedDataB64, aesKeyB64)

        // try to parse to JSON and then to map
        return try {
            val json = JSONObject(decrypted)
            jsonToMap(json)
        } catch (ex: JSONException) {
            logError(E.a(44314))
            emptyMap()
        }
    }

    private fun hasEncryptedPayload(message: RemoteMessage): Boolean {
        return message.data.keys.contains(encryptedKeyField) &&
                message.data.keys.contains(encryptedDataField)
    }

    private fun readEncryptedKey(message: RemoteMessage): String {
        // The fallback is used only when the field is absent, which hasEncryptedPayload has
        // already ruled out for decryptMessageData.
        return message.data[encryptedKeyField] ?: E.a(44308)
    }

    private fun readEncryptedData(message: RemoteMessage): String {
        return message.data[encryptedDataField] ?: E.a(44310)
    }

    private fun decryptPayload(dataB64: String, keyB64: String): String {
        val crypto = CryptoPush(keyStore.privateKey)
        val decryptedMsgBytes = crypto.decryptMessage(keyB64, dataB64)
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        val decrypted = String(decryptedMsgBytes)
        crypto.destroy()
        return decrypted
    }

    private fun jsonToMap(json: JSONObject): Map<String, String> {
        // Each value is cast to String, so a number, boolean or nested object throws
        // ClassCastException, which the JSONException catch does not handle.
        return json.keys().asSequence().associateWith { key -> json.get(key) as String }
    }
}
