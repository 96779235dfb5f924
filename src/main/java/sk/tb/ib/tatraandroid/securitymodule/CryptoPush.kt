package sk.tb.ib.tatraandroid.securitymodule

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption of push messages: the device's RSA key pair, whose public key the server gets.
 * A message carries an AES key encrypted with it (RSA-OAEP, SHA-256) and the data encrypted with
 * that key (AES-GCM, the 12-byte IV first), both in Base64.
 */
class CryptoPush(privateKey: ByteArray) {

    private val privateKey = privateKey.copyOf()

    private fun key() = KeyFactory.getInstance(RSA).generatePrivate(PKCS8EncodedKeySpec(privateKey)) as RSAPrivateCrtKey

    /**
     * The public key (X.509) in Base64, or null when the private key cannot be read.
     */
    fun exportPublicKey(): String? = runCatching {
        val key = key()
        val public = KeyFactory.getInstance(RSA).generatePublic(RSAPublicKeySpec(key.modulus, key.publicExponent))
        Base64.encodeToString(public.encoded, Base64.NO_WRAP)
    }.getOrNull()

    fun decryptMessage(keyB64: String, dataB64: String): ByteArray {
        val rsa = Cipher.getInstance(KEY_TRANSFORMATION)
        rsa.init(Cipher.DECRYPT_MODE, key())
        val aesKey = rsa.doFinal(Base64.decode(keyB64, Base64.NO_WRAP))
        val data = Base64.decode(dataB64, Base64.NO_WRAP)
        val aes = Cipher.getInstance(DATA_TRANSFORMATION)
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, AES), GCMParameterSpec(128, data, 0, IV_LENGTH))
        aesKey.fill(0)
        return aes.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
    }

    fun destroy() {
        privateKey.fill(0)
    }

    companion object {
        private const val RSA = "RSA"
        private const val AES = "AES"
        private const val KEY_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
        private const val DATA_TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12

        /**
         * A new key pair's private key (PKCS#8), or null when the platform cannot make one.
         */
        fun generateKeyPair(): ByteArray? = runCatching {
            KeyPairGenerator.getInstance(RSA).apply { initialize(2048) }.generateKeyPair().private.encoded
        }.getOrNull()
    }
}
