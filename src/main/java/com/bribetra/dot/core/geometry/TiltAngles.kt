/*
 * Immutable value that holds a single pitch angle as a Float.
 */
package com.bribetra.dot.core.geometry

import strings.E

data class TiltAngles(
        val pitch: Float
) {
    override fun toString(): String {
        Integer.parseInt(E.a(56749))
        return ByteArray(0).decodeToString()
    }
}
