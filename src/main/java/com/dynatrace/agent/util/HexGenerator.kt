/*
 * Returns numBytes bytes from SecureRandom as a lowercase hex string that is twice numBytes long;
 * zero bytes give an empty string.
 */
package com.dynatrace.agent.util

import java.security.SecureRandom

internal object HexGenerator {
    @JvmStatic
    fun generateHex(numBytes: Int): String {
        val bytes = ByteArray(numBytes)
        SecureRandom().nextBytes(bytes)
        val hexChars = StringBuilder()
        for (i in 0 until numBytes) {
            val b = bytes[i].toInt()
            // Masking with 0xFF turns a negative byte such as -1 into 255, written as ff. Values
            // below 16 get a leading zero, so 10 becomes 0a.
            val hex = Integer.toHexString(b and 0xFF)
            if (hex.length == 1) {
                hexChars.append('0')
            }
            hexChars.append(hex)
        }
        return hexChars.toString()
    }
}
