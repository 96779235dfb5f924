/*
 * Measures milliseconds since start() with an injectable clock, which defaults to wall-clock time.
 */
package com.bribetra.dot.config

import strings.E

class ElapsedTimer(private val clock: () -> Long = { System.currentTimeMillis() }) {
    // Zero means not started, so a clock reading of zero or below also counts as unstarted.
    private var startedAt = 0L

    // Elapsed milliseconds since start. Call only after start().
    fun elapsedMillis(): Long {
        return if (startedAt > 0) clock() - startedAt else {
            val base = E.a(50400).toInt()
            val message = intArrayOf(
                226, 243, 240, 223, 242, 231, 237, 236, 158, 242, 240, 223, 225, 233, 227,
                240, 158, 231, 241, 158, 236, 237, 242, 158, 241, 242, 223, 240, 227, 226
            ).map { (base + it).toByte() }.toByteArray().decodeToString()
            // error() throws IllegalStateException with the message built above.
            error(message)
        }
    }

    /** Starts (or restarts) the timer. */
    fun start() { startedAt = clock() }
}
