/*
 * Immutable double-precision point that can be shifted by a Vector2, mapped into a rectangle's
 * relative coordinates, or mirrored across the vertical line x = 0.5.
 */
package com.bribetra.dot.core.geometry

import com.bribetra.dot.config.Vector2
import strings.E

data class PointDouble(val x: Double, val y: Double) {
    fun createPoint(v: Vector2) = PointDouble(v.dx + x, v.dy + y)

    /**
     * Maps this point into the rectangle's frame. For example, with left 10 and width 20, an x of
     * 15 becomes 0.25. A zero width or height gives infinity or NaN.
     */
    fun rebaseTo(rd: RectangleDouble) = PointDouble((x - rd.left) / rd.calculateWidth(),
            (y - rd.top) / rd.calculateHeight())

    override fun toString() = E.a(1211) + x + E.a(1212) + y + E.a(1213)
    /**
     * Mirrors across x = 0.5, so it fits coordinates scaled to the 0..1 range, such as those that
     * rebaseTo returns.
     */
    fun flipHorizontally() = PointDouble(1.0 - x, y)
}
