package com.dynatrace.android.agent.data

import java.security.SecureRandom

/**
 * Utility object for handling session-related parameters in the Dynatrace agent.
 */
object SessionParameterUtil {
    private val secureRandom = SecureRandom()

    /**
     * Generates a random session ID using SecureRandom.
     *
     * Combines three random values in the range 0 until 65536, shifted left by 0, 8 and 16 bits.
     */
    @JvmStatic
    fun generateSessionId(): Long {
        // The shifted ranges overlap, giving 0 to 4,311,744,255. The last term is widened to Long
        // because 65535 shl 16 overflows Int.
        return secureRandom.nextInt(65536) +
            (secureRandom.nextInt(65536) shl 8) +
            (secureRandom.nextInt(65536).toLong() shl 16)
    }
}
