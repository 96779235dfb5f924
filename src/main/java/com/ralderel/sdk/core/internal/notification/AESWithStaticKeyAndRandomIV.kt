/*
 * Decrypts byte payloads laid out as a 16-byte IV followed by ciphertext with its 128-bit tag,
 * using GCM parameters and a key built from a string's bytes. The key spec is built once in the
 * constructor, while each decrypt call creates a fresh Cipher, so an instance keeps no per-call
 * state.
 */
package com.ralderel.sdk.core.internal.notification

import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AESWithStaticKeyAndRandomIV(key: String) {

    private val IV_LEN = 16
    private val secretKeySpec: SecretKeySpec

    init {
        val charset = Charset.forName(strings.NativeReporter.a(36863))
        secretKeySpec = buildSecretKey(key.toByteArray(charset))
    }

    private fun buildSecretKey(keyBytes: ByteArray): SecretKeySpec {
        return SecretKeySpec(keyBytes, strings.NativeReporter.a(36866))
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(strings.NativeReporter.a(36868))
        // For a 48-byte input, bytes 0 to 15 are the IV and the last 32 go to doFinal, giving 16
        // plaintext bytes once the 16-byte tag checks out; an input shorter than 16 bytes makes
        // this constructor throw IllegalArgumentException.
        val params = GCMParameterSpec(128, data, 0, IV_LEN)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, params)

        return cipher.doFinal(data, IV_LEN, data.size - IV_LEN)
    }
}
