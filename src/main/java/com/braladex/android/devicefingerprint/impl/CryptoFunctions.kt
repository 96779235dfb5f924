package com.braladex.android.devicefingerprint.impl

import strings.NativeReporter
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Used for deriving keys from secret data.
 */
internal object CryptoFunctions {
    
    /**
     * A new instance is made on each call. MessageDigest keeps state, so each deriveKey call gets
     * its own by default.
     */
    fun createDigest(): MessageDigest {
        return MessageDigest.getInstance(NativeReporter.decode(20808))
    }

    /**
     * Contains logic for generating a key from a given secret, 
     * respecting the required length and using a hash algorithm.
     * @param secretBytes - source of constructing secret values (mustn't be empty)
     * @param salt - optional data appended after the counter
     * @param keyLength - requested length of the secret key (in bytes, must be > 0)
     * @param messageDigest - instance of the message digest to be used
     * @return byte array with key of requested length
     */
    fun deriveKey(secretBytes: ByteArray, salt: ByteArray?, keyLength: Int, messageDigest: MessageDigest = createDigest()): ByteArray {
        if (secretBytes.isEmpty()) throw IllegalArgumentException(NativeReporter.decode(20814))
        if (keyLength <= 0) throw IllegalArgumentException(NativeReporter.decode(20813))
        val key = mutableListOf<Byte>()
        var counter = 1
        // Each block hashes secret, a 4-byte big-endian counter starting at 1, then salt. Counter
        // 1 is written as 00 00 00 01, overwriting the placeholder zeros.
        val counterData = ByteBuffer.allocate(4)
        val counterPosition = secretBytes.size
        val data = secretBytes + byteArrayOf(0, 0, 0, 0) + (salt ?: byteArrayOf())
        // Digests are appended until keyLength is reached. E.g. a 32-byte digest with keyLength 40
        // takes two rounds.
        while (key.size < keyLength) {
            counterData.clear()
            counterData.putInt(0, counter)
            data[counterPosition] = counterData[0]
            data[counterPosition + 1] = counterData[1]
            data[counterPosition + 2] = counterData[2]
            data[counterPosition + 3] = counterData[3]
            val hash = messageDigest.digest(data)
            hash.toCollection(key)
            counter++
        }
        // The last digest is cut so the key has exactly keyLength bytes.
        return (if (key.size > keyLength) key.subList(0, keyLength) else key).toByteArray()
    }
}
