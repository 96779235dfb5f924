/*
 * Keeps the push key pair: the public key is stored Base64-encoded in app settings and the private
 * key in PushPrivateKey. privateKey only returns what storage holds, so the pair first exists
 * after a publicKey read has generated it.
 */
package sk.tb.ib.tatraandroid.push.encryptedpush

import android.util.Base64
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.securitymodule.CryptoPush
import sk.tb.ib.tatraandroid.service.AppSettingsService
import sk.tb.ib.tatraandroid.session.PushPrivateKey

class EncryptedPushKeyStoreImpl(
    private val settingsService: AppSettingsService
) : EncryptedPushKeyStore {
    private val pushPrivateKey = PushPrivateKey(TatraApp.appContext())

    // Generates and stores a new key pair when no public key has been saved yet
    override val publicKey: PublicKey
        get() {
            val encoded = settingsService.pushPublicKey
            if (encoded != null) {
                return PublicKey(decodeBase64(encoded))
            }

            // The private key is saved before the public key is exported; if the export fails,
            // settings still hold no public key and the next read generates a new pair.
            val newPrivateKey = CryptoPush.generateKeyPair()!!
            pushPrivateKey.save(newPrivateKey)

            val crypto = CryptoPush(newPrivateKey)
            val newExportedPublicKey = crypto.exportPublicKey()
            settingsService.pushPublicKey = newExportedPublicKey
            crypto.destroy()
            return PublicKey(decodeBase64(newExportedPublicKey!!))
        }

    override val privateKey: ByteArray
        get() {
            return pushPrivateKey.load()
        }

    private fun decodeBase64(b64: String): ByteArray {
        return Base64.decode(b64, Base64.DEFAULT)
    }
}
