/*
 * Two-dimensional point that copies itself as a Position and measures straight-line distance to
 * another point.
 */
package com.ralderel.sdk.core.internal.call.model

import kotlin.math.sqrt
import strings.E

/**
 * Defines the position of an object.
 */
class Position(x: Float, y: Float): Vector2D(x, y) {
    override fun copy() = Position(x, y)

    /**
     * Euclidean distance, squared in Float then widened to Double: (0,0) to (3,4) gives sqrt(25) =
     * 5.0.
     */
    fun calculateDistance(position: Position): Double {
        val dx = position.x - x
        val dy = position.y - y
        return sqrt((dx * dx + dy * dy).toDouble())
    }

    override fun toString(): String {
        return E.a(28419) + x + E.a(28420) + y
    }
}
