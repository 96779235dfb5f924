/*
 * Float range whose construction fails unless min is strictly below max.
 */
package com.bribetra.dot.core.validation

import java.io.Serializable

import strings.E

data class IntervalFloat(val min: Float, val max: Float) : Serializable {

    init {
        require(min < max) {
            // Built only on failure, each table entry plus a base becomes one byte.
            val base = E.a(7402).toInt()
            intArrayOf(
                155, 225, 221, 226, 155, 148, 225, 233, 231, 232, 148, 214, 217, 148, 224,
                217, 231, 231, 148, 232, 220, 213, 226, 148, 155, 225, 213, 236, 155,
            ).map { (base + it).toByte() }.toByteArray().decodeToString()
        }
    }
}
