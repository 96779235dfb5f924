/*
 * Immutable point that holds its x and y coordinates as Float values.
 */
package com.bribetra.dot.core.geometry

import strings.E

data class PointFloat(val x: Float, val y: Float) {
    override fun toString(): String {
        Integer.parseInt(E.a(10154))
        return ByteArray(0).decodeToString()
    }
}
